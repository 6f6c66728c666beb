// Stand-in for the ad SDK's provider graph.
package events;

public class EventModule {}
