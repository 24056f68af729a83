package com.velvera.ssm.redfish;

import com.intel.podm.client.typeidresolver.ResourceProvider;
import com.velvera.ssm.redfish.client.HttpClientProvider;
import com.velvera.ssm.redfish.client.RedfishClientBuilder;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

/**
 * The responsibility of this class is to provide REST Client which may be used to get data from
 * resources. <br/>
 *
 * @param <T> ResourceController type to enable method chaining <br/>
 */
public abstract class AbstractResourceController<T extends AbstractResourceController<?>> {

    private String username = "ADMIN";
    private String password = "ADMIN";
    private URI rootService;

    private static RedfishClientBuilder webClientBuilder =
        new RedfishClientBuilder(new HttpClientProvider());

    private RedfishResourceClient client;

    private boolean cacheable = false;

    static {
        ResourceProvider.init();
    }

    // Lazily creates the client on first use
    protected RedfishResourceClient getWebClient() {

        if (null == client) {
            client = createWebClient();
        }

        return client;
    }

    // ******************************************************************
    // Getters / setters
    // ******************************************************************

    public String getUsername() {
        return username;
    }

    @SuppressWarnings("unchecked")
    public T setUsername(String username) {
        this.username = username;
        return (T) this;
    }

    public String getPassword() {
        return password;
    }

    @SuppressWarnings("unchecked")
    public T setPassword(String password) {
        this.password = password;
        return (T) this;
    }

    public URI getRootService() {
        return rootService;
    }

    @SuppressWarnings("unchecked")
    public T setRootService(URI rootService) {
        this.rootService = rootService;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return (T) this;
    }
    
    public boolean getCacheable() {
        return this.cacheable;
    }

    // ******************************************************************
    // Common operations on the BMC resources
    // ******************************************************************
    
    /**
     * Sends POST request to action URI.
     *
     * @param actionUri the URI to invoke action
     * @param actionRequest request to invoke action
     * @return response of invoked action
     * @throws ResourceRequestException a ResourceRequestException
     */
    public URI invokePostAction(URI actionUri, Object actionRequest)
            throws ResourceRequestException {
        return getWebClient().doPost(actionUri, actionRequest);
    }

    private RedfishResourceClient createWebClient() {

        RedfishClientBuilder.Builder builder = webClientBuilder.newInstance(rootService);

        return new RedfishResourceClient(
            builder
            .withBmcId(username)
            .withBmcPasswd(password)
            .retryable()
            .cacheable(this.cacheable)
            .build()
        );
    }

    /**
     * Sends DELETE request to delete the URI.
     *
     * @param deleteUri the URI to delete
     * @throws ResourceRequestException a ResourceRequestException
     */
    public void deleteResource(URI deleteUri) throws ResourceRequestException {
        getWebClient().doDelete(deleteUri);
    }
}
