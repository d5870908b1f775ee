package app;

public final class ReportingTask implements Runnable {
    /**
     * Casting currentTimeMillis to int keeps only its low 32 bits, so the value wraps.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Dispatches through AppBridge with fixed ids and the current time.
        AppBridge.invoke(new Object[0], -1164791409, 1164791412, (int) System.currentTimeMillis());
    }
}
