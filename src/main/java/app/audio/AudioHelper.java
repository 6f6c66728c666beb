/*
 * Gathers unrelated static helpers and interface callbacks behind one class with four shared
 * instances. loadCertificates parses certificates from text or a file and rethrows any failure
 * unchecked through rethrow$. broadcastWithDefaults blanks chosen arguments by bitmask before
 * sendBroadcast packs them into an Intent. createContinuation and intercepted build and cache
 * continuation objects, frameSize reads frame lengths from the static tables, and the small switch
 * methods map integer codes to other codes or names.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import strings.StringDecoder;

import b6.c1_2;
import b6.i0_2;

import app.config.b6_2;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Objects;
import java.util.Vector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ads.render.d72;
import app.ads.render.gy1;
import app.ads.render.ja0;
import app.ads.render.kj0;
import app.ads.render.oi0;

public class AudioHelper implements d72, c1_2, b6_2, kj0, gy1 {
    public static final AudioHelper INSTANCE_A = new AudioHelper();
    public static final AudioHelper INSTANCE_B = new AudioHelper();
    public static final AudioHelper INSTANCE_C = new AudioHelper();
    public static final ja0 FLAG_ONE = new ja0(1);
    public static final ja0 FLAG_FOUR = new ja0(4);
    public static final AudioHelper INSTANCE_D = new AudioHelper();
    public static final int[] LAYER_IDS = {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES_HIGH = {48000, 44100, 32000};
    public static final int[] SAMPLE_RATES_LOW = {24000, 22050, 16000};
    public static final int[] CHANNEL_TABLE = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Indexed by sizeCode >> 1 in frameSize; its 19 entries set the bound frameSize checks, and
     * each is scaled by 4 or 6.
     */
    public static final int[] FRAME_SIZES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    public static final int[] FRAME_SIZES_44K = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public AudioHelper() {}

    // Reads every certificate from inline text, or a single one from a file path.
    public static Certificate[] loadCertificates(String source) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode("", ""));
            Vector vector = new Vector();
            // When this check passes, source is parsed as inline text; otherwise it is opened as a
            // file path.
            if (ia.a_2.l(source)) {
                int index = source.indexOf(StringDecoder.decode("", ""));
                do {
                    // If no marker is found, index is -1 and start clamps to 0, so the whole text
                    // is parsed once.
                    int start = Math.max(0, index);
                    vector.add(certificateFactory.generateCertificate(new ByteArrayInputStream(source.substring(start).getBytes())));
                    // Searching from start + 1 skips the marker just used; the loop ends once no
                    // later marker is found.
                    index = source.indexOf(StringDecoder.decode("", ""), start + 1);
                } while (index > 0);
                return (Certificate[]) vector.toArray(new Certificate[vector.size()]);
            }
            return new Certificate[]{certificateFactory.generateCertificate(new FileInputStream(source))};
        } catch (Throwable throwable) {
            // rethrow$ itself throws the original throwable, so this throw is never reached and
            // only lets the method compile without a return.
            throw rethrow$(throwable);
        }
    }

    public static void broadcastWithDefaults(AudioHelper helper, Context context, int primaryValue, int secondaryValue, String firstText, String secondText, String thirdText, int mask) {
        // Mask bits 4, 8, 16 and 32 replace secondaryValue with 0 and the texts with ""; e.g. mask
        // 12 sends 0 and an empty firstText but keeps the other two texts.
        helper.sendBroadcast(context, StringDecoder.decode("", ""), primaryValue, (mask & 4) != 0 ? 0 : secondaryValue, (mask & 8) != 0 ? "" : firstText, (mask & 16) != 0 ? "" : secondText, (mask & 32) != 0 ? "" : thirdText);
    }

    public static final ic.d_2 createContinuation(Function2 block, Object receiver, ic.d_2 completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Blocks of type kc.a_2 build their own continuation; others get a wrapper chosen by
        // whether completion's context equals ic.g_2.q.
        if (block instanceof kc.a_2) {
            return ((kc.a_2) block).d(receiver, completion);
        }
        ic.f_2 context = completion.getContext();
        return context == ic.g_2.q ? new jc.b_2(completion, block, receiver) : new jc.c_2(completion, context, block, receiver);
    }

    public static final ic.d_2 intercepted(ic.d_2 continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        kc.c_2 impl = continuation instanceof kc.c_2 ? (kc.c_2) continuation : null;
        // Only kc.c_2 continuations are intercepted; any other continuation is returned unchanged.
        if (impl != null) {
            continuation = impl.s;
            if (continuation == null) {
                ic.f_2 context = impl.r;
                Intrinsics.checkNotNull(context);
                int marker = ic.e_2.i;
                ic.e_2 interceptor = context.a(ic.e_2.a_2.q);
                // Without an interceptor, or when it returns null, impl itself is used; caching
                // the result in impl.s lets later calls skip the lookup.
                if (interceptor == null || (continuation = interceptor.s(impl)) == null) {
                    continuation = impl;
                }
                impl.s = continuation;
            }
        }
        return continuation;
    }

    public static int mapType(int type) {
        // Maps 0 to 1, 1 to 2, 2 to 3 and every other value to 0.
        if (type != 0) {
            return type != 1 ? type != 2 ? 0 : 3 : 2;
        }
        return 1;
    }

    public static String kemName(int kem) {
        // Code 2 gives KEM_UNKNOWN, codes 3 to 6 give fixed literals and any other code gives
        // UNRECOGNIZED.
        return kem != 2 ? kem != 3 ? kem != 4 ? kem != 5 ? kem != 6 ? "UNRECOGNIZED" : "" : "" : "" : "" : "KEM_UNKNOWN";
    }

    public static int frameSize(int sampleRateIndex, int sizeCode) {
        int tableIndex;
        // Returns -1 for an index outside 0..2, or for a sizeCode that is negative or 38 or more,
        // since sizeCode >> 1 must index the 19-entry tables.
        if (sampleRateIndex < 0 || sampleRateIndex >= 3 || sizeCode < 0 || (tableIndex = sizeCode >> 1) >= 19) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES_HIGH[sampleRateIndex];
        if (sampleRate == 44100) {
            // E.g. sampleRateIndex 1, sizeCode 5: tableIndex 2, 104 + 1 = 105, doubled to 210.
            int size = FRAME_SIZES_44K[tableIndex] + (sizeCode & 1);
            return size + size;
        }
        // The low bit of sizeCode is ignored here; e.g. sizeCode 0 gives 32 * 4 = 128 at index 0
        // and 32 * 6 = 192 at index 2.
        int base = FRAME_SIZES[tableIndex];
        return sampleRate == 32000 ? base * 6 : base * 4;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as-is while the compiler
        // treats it as unchecked.
        throw (T) thrown;
    }

    public void drawSegment(float length, float center, float fraction, l_2 path) {
        path.d(length, 0.0f);
    }

    @Override
    public void e(Object target) {
        ((oi0) target).a();
    }

    @Override
    public Object a_8() {
        Handler handler = i0_2.a;
        // A null handler fails here with NullPointerException rather than being returned.
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }

    public void sendBroadcast(Context context, String action, int primaryValue, int secondaryValue, String firstText, String secondText, String thirdText) {
        // Any Exception is printed and swallowed, so callers never learn whether the broadcast was
        // sent.
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setPackage(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), primaryValue);
            intent.putExtra(StringDecoder.decode("", ""), secondaryValue);
            intent.putExtra(StringDecoder.decode("", ""), firstText);
            intent.putExtra(StringDecoder.decode("", ""), secondText);
            intent.putExtra(StringDecoder.decode("", ""), thirdText);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AudioHelper(int type, float first, float second) {}
}
