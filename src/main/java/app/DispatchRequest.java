/*
 * Abstract request for one dispatch, made of a name, destination, payload, payload format and an
 * encoder that turns the payload into bytes. It is assembled through the nested Builder, whose
 * setters return the builder so calls can be chained before build.
 */
package app;

abstract class DispatchRequest
{
    public abstract PayloadFormat format();
    
    abstract Payload<?> payload();
    
    public abstract Destination destination();
    
    public abstract String name();
    
    abstract PayloadEncoder<?, byte[]> encoder();
    
    public abstract static class Builder
    {
        public abstract DispatchRequest build();
        
        abstract Builder setPayload(final Payload<?> payload);
        
        public abstract Builder setDestination(final Destination destination);
        
        abstract Builder setFormat(final PayloadFormat format);
        
        public abstract Builder setName(final String name);
        
        abstract Builder setEncoder(final PayloadEncoder<?, byte[]> encoder);
    }
}
