// Stand-in for the consent SDK: the consent-information update listeners (a() updated; a(error) failed).
package consent;

public final class ConsentInfoUpdate {
    public interface SuccessListener {
        void a();
    }

    public interface FailureListener {
        void a(x7.d_2 error);
    }
}
