/*
 * Declares the auto-size text calls a view can implement: uniform sizing over a size range and
 * step, or a sizing type with defaults.
 */
package app;

public interface AutoSizeText
{
    void setAutoSizeTextTypeUniformWithConfiguration(final int minTextSize, final int maxTextSize, final int stepGranularity, final int unit);
    
    void setAutoSizeTextTypeWithDefaults(final int autoSizeTextType);
}
