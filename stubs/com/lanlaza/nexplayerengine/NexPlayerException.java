// Stand-in for the NexPlayer engine (vendor, not served): the engine's unchecked exception.
package com.lanlaza.nexplayerengine;

public class NexPlayerException extends RuntimeException {
    public NexPlayerException(String message) {
        super(message);
    }
}
