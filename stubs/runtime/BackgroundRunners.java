// Stand-in for the ad SDK's provider graph.
package runtime;

import app.ads.render.TaskRunnerFactory;

public final class BackgroundRunners {
    public static final TaskRunnerFactory INSTANCE = new TaskRunnerFactory("background");
}
