package app;

public final class ReportingTask implements Runnable {
    /**
     * Casting currentTimeMillis to int keeps only its low 32 bits, so the value wraps.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Dispatches through TVEApplication with fixed ids and the current time.
        com.bt.tve.otg.TVEApplication.dispatch(new Object[0], -1164791409, 1164791412, (int) System.currentTimeMillis());
    }
}
