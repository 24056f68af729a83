/*
 * Sends Redfish requests through a JAX-RS client to URIs resolved against one service root,
 * putting HTTP Basic credentials on every request. GET goes through invokeWithRedirectable, and
 * DELETE, PATCH and POST go through invokeHttpCall. Each builds an HttpRequest, passes it to call
 * and turns the HttpResponse into a RedfishResponse with RedfishResponseFactory. call builds the
 * invocation, reads the entity, maps ProcessingException and closes the JAX-RS response unless a
 * Closeable type was asked for. Each path follows at most one redirection: GET does it by catching
 * a redirect exception and retrying, the others by checking the status and Location of the first
 * reply.
 */
package com.velvera.ssm.redfish.client;

import com.google.common.base.Throwables;
import com.intel.podm.client.redfish.http.HttpRequest;
import com.intel.podm.client.redfish.http.HttpResponse;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.intel.podm.client.redfish.response.RedfishErrorResponseImpl;
import com.intel.podm.client.redfish.response.RedfishResponseBody;
import com.intel.podm.client.redfish.response.RedfishResponseBodyImpl;
import com.intel.podm.common.types.net.HttpMethod;
import com.intel.podm.common.types.net.HttpStatusCode;
import com.intel.podm.common.utils.Contracts;
import com.velvera.ssm.redfish.response.RedfishResponse;
import com.velvera.ssm.redfish.response.RedfishResponseFactory;
import com.velvera.ssm.redfish.response.UnexpectedRedirectionException;

import java.io.Closeable;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RedfishHttpClient {
    private static Logger logger = LoggerFactory.getLogger(RedfishHttpClient.class);

    private Client httpClient;
    private URI serviceRootUri;
    private String bmcId;
    private String bmcPasswd;

    public RedfishHttpClient(URI serviceRootUri, String bmcId, String bmcPasswd, Client httpClient) {
        this.httpClient = httpClient;
        this.serviceRootUri = serviceRootUri;
        this.bmcId = bmcId;
        this.bmcPasswd = bmcPasswd;
    }


    String getBmcId(){ return this.bmcId; }


    String getBmcPasswd(){
        return this.bmcPasswd;
    }


    public URI getServiceRootUri() {
        return this.serviceRootUri;
    }

    private interface RedfishInvoker<T> {
        RedfishResponse<T> invoke(URI target) throws RedfishClientException;
    }

    // Follows a single redirection; a second one is rethrown.
    private <T> RedfishResponse<T> invokeWithRedirectable(
            RedfishInvoker<T> invoker, Class<T> responseType, String path) throws RedfishClientException {
        RedfishClientException finalEx = null;
        URI target = serviceRootUri.resolve(path);
        int count = 0;

        while (true) {
            try {
                count++;
                return invoker.invoke(target);
            } catch (RedfishClientException e) {
                finalEx = e;
                // Any failure other than a redirection propagates at once, with no retry.
                if (!isRedirectException(e)) {
                    throw e;
                }

                // The cast holds because isRedirectException has just checked this same root
                // cause.
                UnexpectedRedirectionException redirect_ex = (UnexpectedRedirectionException) Throwables.getRootCause(e);
                logger.debug("Follow the GET redirection from {} to {}", redirect_ex.getExpectedUri(), redirect_ex.getRedirectUri());
                target = redirect_ex.getRedirectUri();
                // Trace: attempt 1 sets count to 1, a redirect switches target and loops since 1 <
                // 2; attempt 2 sets count to 2, so a second redirect is thrown here.
                if (count >= 2) {
                    throw finalEx;
                }
            }
        }
    }

    /**
     * A redirection is expected to come out of the invoker as an exception rooted in
     * UnexpectedRedirectionException, which the wrapper catches to retry at the new URI.
     */
    public <T> RedfishResponse<T> get(String path, Class<T> responseType) throws RedfishClientException {
        return invokeWithRedirectable((URI target) -> {
            HttpRequest httpRequest = new HttpRequest(HttpMethod.GET, target, null);
            HttpResponse httpResponse = call(httpRequest, responseType, MediaType.APPLICATION_JSON_TYPE);
            return RedfishResponseFactory.redfishResponseFromHttpResponse(httpResponse, httpRequest, responseType);
        }, responseType, path);
    }

    /**
     * Untyped variant: the body is read as RedfishResponseBodyImpl and returned through the
     * RedfishResponseBody interface.
     */
    public RedfishResponse<RedfishResponseBody> get(String path) throws RedfishClientException {
        return invokeWithRedirectable((URI target) -> {
            HttpRequest httpRequest = new HttpRequest(HttpMethod.GET, target, null);
            HttpResponse httpResponse = call(httpRequest, RedfishResponseBodyImpl.class, MediaType.APPLICATION_JSON_TYPE);
            return RedfishResponseFactory.redfishResponseFromHttpResponse(httpResponse, httpRequest);
        }, RedfishResponseBody.class, path);
    }

    /**
     * Checks the deepest cause, so a redirection is recognised however many times it has been
     * wrapped.
     */
    private static boolean isRedirectException(RedfishClientException e) {
        return Throwables.getRootCause(e) instanceof UnexpectedRedirectionException;
    }

    public RedfishResponse<String> delete(String path) throws RedfishClientException {
        return invokeHttpCall(HttpMethod.DELETE, path, null, MediaType.APPLICATION_JSON_TYPE);
    }


    public RedfishResponse<String> patch(String path, Object requestBody) throws RedfishClientException {
        return invokeHttpCall(HttpMethod.PATCH, path, requestBody, MediaType.APPLICATION_JSON_TYPE);
    }

    public <R> RedfishResponse<R> patch(String path, Object requestBody, Class<R> responseType) throws RedfishClientException {
        return invokeHttpCall(HttpMethod.PATCH, path, requestBody, MediaType.APPLICATION_JSON_TYPE, responseType);
    }


    public RedfishResponse<String> post(String path, Object requestBody) throws RedfishClientException {
        return invokeHttpCall(HttpMethod.POST, path, requestBody, MediaType.APPLICATION_JSON_TYPE);
    }

    /**
     * mediaType sets both the Accept type and the content type of the sent entity, as
     * buildInvocation shows.
     */
    public RedfishResponse<String> post(String path, Object requestBody, MediaType mediaType) throws RedfishClientException {
        return invokeHttpCall(HttpMethod.POST, path, requestBody, mediaType);
    }

    public <R> RedfishResponse<R> post(String path, Object requestBody, MediaType mediaType, Class<R> responseType) throws RedfishClientException {
        return invokeHttpCall(HttpMethod.POST, path, requestBody, mediaType, responseType);
    }

    /**
     * A redirection is found from the status and Location of the first reply, and the same method
     * and body are resent once to that location. A redirect in the second reply, or one without a
     * Location, is passed to the factory unchanged.
     */
    private RedfishResponse<String> invokeHttpCall(HttpMethod method, String path, Object requestBody, MediaType mediaType)
            throws RedfishClientException {
        Contracts.requiresNonNull(path, "path");

        HttpRequest httpRequest = new HttpRequest(method, serviceRootUri.resolve(path), requestBody);
        HttpResponse httpResponse = call(httpRequest, String.class, mediaType);
        if (httpResponse.getStatusCode().isRedirection() && httpResponse.getLocation().isPresent()) {
            logger.debug("Follow the {} redirection from {} to {}", method, httpRequest.getRequestUri(),
                    httpResponse.getLocation().get());
            httpRequest = new HttpRequest(method, httpResponse.getLocation().get(), requestBody);
            httpResponse = call(httpRequest, String.class, mediaType);
        }

        return RedfishResponseFactory.redfishResponseFromHttpResponse(httpResponse, httpRequest, String.class);
    }



    /**
     * Same flow as the String variant, but the body of whichever reply is returned is read as
     * responseType.
     */
    private <R> RedfishResponse<R> invokeHttpCall(HttpMethod method, String path, Object requestBody, MediaType mediaType, Class<R> responseType)
            throws RedfishClientException {
        Contracts.requiresNonNull(path, "path");

        HttpRequest httpRequest = new HttpRequest(method, serviceRootUri.resolve(path), requestBody);
        HttpResponse httpResponse = call(httpRequest, responseType, mediaType);
        if (httpResponse.getStatusCode().isRedirection() && httpResponse.getLocation().isPresent()) {
            logger.debug("Follow the {} redirection from {} to {}", method, httpRequest.getRequestUri(),
                    httpResponse.getLocation().get());
            httpRequest = new HttpRequest(method, httpResponse.getLocation().get(), requestBody);
            httpResponse = call(httpRequest, responseType, mediaType);
        }

        return RedfishResponseFactory.redfishResponseFromHttpResponse(httpResponse, httpRequest, responseType);
    }

    /**
     * Builds the Basic value from id:password in UTF-8 and Base64; e.g. id u and password p give
     * u:p, encoded as dTpw, so the header reads Basic dTpw.
     */
    private void setupAuthorizationHeader(Invocation.Builder request) {
        StringBuilder sb = new StringBuilder();
        String token = sb.append(bmcId).append(":").append(bmcPasswd).toString();
        String base64Token = Base64.encodeBase64String(token.getBytes(StandardCharsets.UTF_8));
        request.header("Authorization", "Basic " + base64Token);
    }

    private Invocation buildInvocation(URI uri, HttpMethod method, Object requestEntity, MediaType mediaType) {
        Invocation.Builder request = httpClient.target(uri).request(mediaType);
        setupAuthorizationHeader(request);

        // A null body builds a request with no entity, as GET and DELETE use.
        if (requestEntity != null) {
            return request.build(method.name(), Entity.entity(requestEntity, mediaType));
        } else {
            return request.build(method.name());
        }
    }

    private HttpResponse call(HttpRequest httpRequest, Class<?> responseType, MediaType mediaType) throws RedfishClientException {
        Response response = null;
        URI requestPath = httpRequest.getRequestUri();

        try {
            // response stays null if building or invoking fails before a reply arrives; the catch
            // and finally blocks both allow for that.
            response = buildInvocation(requestPath, httpRequest.getHttpMethod(), httpRequest.getRequestBody().orElse(null), mediaType).invoke();
            return toHttpResponse(responseType, response);
        } catch (ProcessingException e) {
            // Transport failures become a RedfishClientException, and the response, which may be
            // null, is passed along.
            throw RedfishClientExceptionMapper.map(e, httpRequest, response);
        } finally {
            // Ownership rule: for a Closeable response type the open response backs the returned
            // entity and the caller must close it; otherwise it is closed here once its entity is
            // read.
            boolean closeByClient = Closeable.class.isAssignableFrom(responseType);
            if (!closeByClient && response != null) {
                response.close();
            }
        }
    }

    private Object readEntity(Class<?> responseEntityClass, Response response) {
        if (!response.hasEntity()) {
            return null;
        }

        // Any non-successful status is read as a Redfish error body whatever class was requested,
        // so an error HttpResponse carries a RedfishErrorResponseImpl.
        boolean isProblemResponse = !HttpStatusCode.httpStatusCode(response.getStatus()).isSuccessful();
        if (isProblemResponse) {
            return response.readEntity(RedfishErrorResponseImpl.class);
        }

        return response.readEntity(responseEntityClass);
    }

    private HttpResponse toHttpResponse(Class<?> responseEntityClass, Response response) {
        Object responseEntity = readEntity(responseEntityClass, response);
        // Location is kept so invokeHttpCall can follow a redirection.
        return new HttpResponse(response.getStatus(), responseEntity, response.getLocation());
    }
}
