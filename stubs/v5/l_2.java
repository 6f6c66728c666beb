// Stand-in for ExoPlayer's FlacFrameReader.SampleNumberHolder (R8 name): a is the frame's first sample number.
package v5;

public final class l_2 {
    public long a;
}
