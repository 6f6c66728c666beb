// Stand-in for Play Core's app-update component holder (R8 names): a provides the update manager.
package q7;

public class m_2 {
    public final z4.f_2 a;

    public m_2(z4.f_2 provider) {
        a = provider;
    }
}
