// Stand-in for the ad SDK's provider graph.
package requests;

public class AdRequestInfo {}
