// Stand-in for the consent SDK (R8 names): the consent information. a: the store; b: the update requester;
// d: lock; e: set once an update was asked for.
package b6;

public class g1_2 implements x7.b_2 {
    public final a_2 a;
    public final k1_2 b;
    public final Object d = new Object();
    public boolean e;

    public g1_2(a_2 store) {
        a = store;
        b = new k1_2(store);
    }

    // Ads may be requested when consent is not required (1) or obtained (3).
    @Override
    public boolean a() {
        int status = a.b.getInt("consent_status", 0);
        return status == 1 || status == 3;
    }
}
