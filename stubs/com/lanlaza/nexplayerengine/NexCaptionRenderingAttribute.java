// Stand-in for the NexPlayer engine (vendor, not served): the rendering attributes of one extracted caption.
package com.lanlaza.nexplayerengine;

public class NexCaptionRenderingAttribute {
}
