/*
 * Contract to peek a SeekIndex, read from media input, and skip to a position.
 */
package app;

import java.io.EOFException;

interface PositionedSource {
    SeekIndex peek();

    long read(MediaInput extractorInput) throws EOFException;

    void skip(long position);
}
