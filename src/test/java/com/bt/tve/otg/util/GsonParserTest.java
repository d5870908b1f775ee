/*
 * Checks GsonParser's Date reading: seconds since the epoch, given as a number or a string, with 0
 * read as null. It also checks that a Component's "type" field picks the subclass it is parsed
 * into.
 */
package com.bt.tve.otg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import o.Component;
import o.EpgComponent;
import o.MenuComponent;

import org.junit.Test;

public class GsonParserTest {
    /**
     * A single Date field, so only the date conversion is exercised.
     */
    static final class Dated {
        Date start;
    }

    @Test
    public void datesAreSecondsSinceTheEpochAndNoneBelowOne() {
        assertEquals(new Date(1700000000000L), GsonParser.fromJson("{\"start\":1700000000}", Dated.class).start);
        assertEquals(new Date(1700000000000L), GsonParser.fromJson("{\"start\":\"1700000000\"}", Dated.class).start);
        // Zero gives null rather than the epoch.
        assertNull(GsonParser.fromJson("{\"start\":0}", Dated.class).start);
    }

    @Test
    public void aComponentsTypePicksItsSubclass() {
        assertTrue(GsonParser.fromJson("{\"type\":\"EPG\"}", Component.class) instanceof EpgComponent);
        assertTrue(GsonParser.fromJson("{\"type\":\"MENU\"}", Component.class) instanceof MenuComponent);
    }
}
