package app.core;

public final class SingletonRunnable implements Runnable
{
    /**
     * It holds no state, so this one shared instance serves every caller.
     */
    public static final SingletonRunnable INSTANCE=new SingletonRunnable();

    @Override
    public final void run()
    {
        // Reading the default config makes sure its class is initialized.
        CameraImpl.DefaultConfig config = CameraImpl.DEFAULT_CONFIG;
    }
}
