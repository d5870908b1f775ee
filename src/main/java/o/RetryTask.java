package o;

public final class RetryTask implements Runnable {
    private com.bt.tve.otg.login.LoginRepository.Client client;
    private boolean flag;
    private int attempt;

    /**
     * Constructor to instantiate class with specific members
     *
     * @param client client passed on to the next attempt
     * @param flag passed on unchanged to the next attempt
     * @param attempt number of the current attempt
     */
    public RetryTask(com.bt.tve.otg.login.LoginRepository.Client client, boolean flag, int attempt) {
        this.client = client;
        this.flag = flag;
        this.attempt = attempt;
    }
    /**
     * Starts the next attempt for the client.
     */
    @Override
    public final void run() {
        // The client's status is reset to an empty string before the next attempt is queued.
        ClientStatus.update(this.client, "");
        RetryScheduler.Companion companion = RetryScheduler.Companion;
        // A task built with attempt 2 schedules attempt 3; client and flag pass through unchanged.
        RetryScheduler.Companion.schedule(this.client, this.flag, this.attempt + 1);
    }
}
