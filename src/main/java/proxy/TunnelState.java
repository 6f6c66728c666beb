package proxy;

public class TunnelState {
    // The injector's run flag: InjectorService sets it on start, disconnect clears it.
    public static volatile boolean running;
}
