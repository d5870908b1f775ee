// Stand-in for the NexPlayer engine (vendor, not served): the common type of the caption extractors.
package com.lanlaza.nexplayerengine;

interface CaptionExtractorCommonInterface {
}
