/*
 * Stand-in for the PODM Redfish client's SerializersProvider, written from its callers in this module.
 */
package com.intel.podm.client;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.intel.podm.client.redfish.response.RedfishResponseBodyImpl;
import com.intel.podm.client.typeidresolver.ResourceProvider;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The Jackson module the HTTP client's mapper needs for the resource classes:
 * <ul>
 * <li>Ref: an absent property leaves the field as it is (Ref.unassigned() by default); a value gives Ref.of(value),
 * read as the Ref's type argument; null gives Ref.of(null), or unassigned with @AsUnassigned(WHEN_NULL);
 * [] gives unassigned with @AsUnassigned(WHEN_EMPTY_COLLECTION). An assigned Ref is written as its value, an
 * unassigned (or null) Ref property is left out.</li>
 * <li>RedfishResponseBodyImpl: read as the class selected by "@odata.type" (ResourceProvider); an unknown or
 * absent type fails with a JsonMappingException.</li>
 * </ul>
 * Podm enums and ODataId carry their own Jackson annotations.
 */
public class SerializersProvider {
    public Module getSerializersModule() {
        SimpleModule module = new SimpleModule("podm-serializers") {
            private static final long serialVersionUID = 1L;

            @Override
            public void setupModule(SetupContext context) {
                super.setupModule(context);
                context.configOverride(Ref.class)
                        .setIncludeAsProperty(JsonInclude.Value.construct(JsonInclude.Include.NON_EMPTY, null));
            }
        };
        module.addSerializer(new RefSerializer());
        module.addDeserializer(Ref.class, new RefDeserializer(null, false, false));
        module.addDeserializer(RedfishResponseBodyImpl.class, new ResponseBodyDeserializer());
        return module;
    }

    private static final class RefSerializer extends StdSerializer<Ref<?>> {
        private static final long serialVersionUID = 1L;

        RefSerializer() {
            super(Ref.class, false);
        }

        @Override
        public boolean isEmpty(SerializerProvider provider, Ref<?> value) {
            return value == null || !value.isAssigned();
        }

        @Override
        public void serialize(Ref<?> value, JsonGenerator gen, SerializerProvider provider) throws IOException {
            provider.defaultSerializeValue(value.get(), gen);
        }
    }

    private static final class RefDeserializer extends StdDeserializer<Ref<?>> implements ContextualDeserializer {
        private static final long serialVersionUID = 1L;

        private final transient JsonDeserializer<Object> valueDeserializer;
        private final boolean nullAsUnassigned;
        private final boolean emptyAsUnassigned;

        RefDeserializer(JsonDeserializer<Object> valueDeserializer, boolean nullAsUnassigned, boolean emptyAsUnassigned) {
            super(Ref.class);
            this.valueDeserializer = valueDeserializer;
            this.nullAsUnassigned = nullAsUnassigned;
            this.emptyAsUnassigned = emptyAsUnassigned;
        }

        @Override
        public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) {
            JavaType refType = property != null ? property.getType() : ctxt.getContextualType();
            JavaType valueType = refType == null ? ctxt.constructType(Object.class) : refType.containedTypeOrUnknown(0);
            AsUnassigned asUnassigned = property == null ? null : property.getAnnotation(AsUnassigned.class);
            List<AsUnassigned.Strategy> strategies = asUnassigned == null ? Collections.emptyList() : Arrays.asList(asUnassigned.value());
            try {
                return new RefDeserializer(ctxt.findContextualValueDeserializer(valueType, property),
                        strategies.contains(AsUnassigned.Strategy.WHEN_NULL),
                        strategies.contains(AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Ref<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            Object value = valueDeserializer.deserialize(p, ctxt);
            if (emptyAsUnassigned && value instanceof Collection && ((Collection<?>) value).isEmpty()) {
                return Ref.unassigned();
            }
            return Ref.of(value);
        }

        @Override
        public Ref<?> getNullValue(DeserializationContext ctxt) {
            return nullAsUnassigned ? Ref.unassigned() : Ref.of(null);
        }
    }

    private static final class ResponseBodyDeserializer extends StdDeserializer<RedfishResponseBodyImpl> {
        private static final long serialVersionUID = 1L;

        ResponseBodyDeserializer() {
            super(RedfishResponseBodyImpl.class);
        }

        @Override
        public RedfishResponseBodyImpl deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            JsonNode document = ctxt.readTree(p);
            JsonNode typeNode = document.get("@odata.type");
            String odataType = typeNode == null || typeNode.isNull() ? null : typeNode.asText();
            Class<? extends RedfishResponseBodyImpl> type = ResourceProvider.findResourceClass(odataType);
            if (type == null) {
                return ctxt.reportInputMismatch(this, "No resource class for @odata.type %s", odataType);
            }
            return ctxt.readTreeAsValue(document, type);
        }
    }
}
