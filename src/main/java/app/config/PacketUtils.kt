/*
 * Collects unrelated static helpers plus one stateless class whose instances satisfy several
 * interfaces at once. The media helpers parse raw stream bytes. readPcrFromPacket pulls the clock
 * reference out of a transport stream packet. checkFrameHeader validates a FLAC frame header by
 * calling readSampleNumber and readBlockSize in the order those fields appear, then checking a
 * table-driven CRC over the bytes it consumed. Other helpers escape bytes, resume a coroutine
 * continuation with a task's result, wait on a future through interrupts, and retry a field
 * compare-and-set after spurious failures. The instance overrides pass values through, cast them,
 * or create fresh objects.
 */
package app.config

import app.config.ib_2
import app.config.jb_2
import java.math.BigInteger
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import javax.crypto.KeyAgreement
import org.json.JSONObject
import app.ads.render.cr0
import app.ads.render.kj0
import app.ads.render.mc1
import app.ads.render.rh1
import app.ads.render.ty1
import app.ads.render.ws
import app.ads.render.xs
import app.ads.render.y42

class PacketUtils: g6.p3_2, ws, xs, y42, kj0, k4.m_2, ty1, y9.m_2 {

    companion object {

        /**
         * The five instances below carry no state, so they differ only by identity.
         */
        @JvmField
        val FIRST = PacketUtils()

        @JvmField
        val SECOND = PacketUtils()

        @JvmField
        val THIRD = PacketUtils()

        @JvmField
        val SHARED = cr0(3)

        @JvmField
        val FOURTH = PacketUtils()

        @JvmField
        val FIFTH = PacketUtils()

        // Escapes quotes, backslashes, control characters and non-printable bytes (as octal).
        @JvmStatic
        fun escapeBytes(input: ha.g_2): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                var value = input.e(i).toInt()
                // Named escapes cover the quote, apostrophe, backslash and the C control
                // characters 7 to 13; every other byte goes through the else branch.
                val escaped = when (value) {
                    34 -> "\\\""
                    39 -> "\\'"
                    92 -> "\\\\"
                    7 -> "\\a"
                    8 -> "\\b"
                    9 -> "\\t"
                    10 -> "\\n"
                    11 -> "\\v"
                    12 -> "\\f"
                    13 -> "\\r"
                    else -> {
                        // Bytes outside printable ASCII become three octal digits; a byte read as
                        // -56 (200 unsigned) gives digits 3, 1, 0, written as \310. Masking the
                        // top digit with 3 keeps it within 0 to 3 even though value is
                        // sign-extended.
                        if (value < 32 || value > 126) {
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            value = (value and 7) + 48
                        }
                        builder.append(value.toChar())
                        // continue skips the append of escaped below, because this branch has
                        // already written its output.
                        continue
                    }
                }
                builder.append(escaped)
            }
            return builder.toString()
        }

        // Returns the PCR of the packet at the given position, or -9223372036854775807L if there is none.
        @JvmStatic
        fun readPcrFromPacket(packet: mc1, startOfPacket: Int, pcrPid: Int): Long {
            packet.f(startOfPacket)
            if (packet.i() < 5) {
                return -9223372036854775807L
            }
            // The bit tests treat header as a 32-bit transport stream header: 0x800000 is the
            // transport error indicator and bits 8 to 20 are the PID.
            val header = packet.k()
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            if ((header shr 8 and 0x1fff) != pcrPid) {
                return -9223372036854775807L
            }
            // Header bit 0x20 marks an adaptation field; the PCR is only read when its length is
            // at least 7 and its flag byte has 0x10 set.
            if ((header and 0x20) != 0 && packet.p() >= 7 && packet.i() >= 7 && (packet.p() and 0x10) == 16) {
                val pcrBytes = ByteArray(6)
                System.arraycopy(packet.a, packet.b, pcrBytes, 0, 6)
                packet.b += 6
                val byte0 = pcrBytes[0].toLong()
                val byte1 = pcrBytes[1].toLong()
                val byte2 = pcrBytes[2].toLong()
                val byte3 = pcrBytes[3].toLong()
                val byte4 = pcrBytes[4].toLong()
                val low = byte3 and 0xffL
                // Builds the 33-bit PCR base, masking each byte with 0xff to undo sign extension;
                // low + low is byte3 shifted left one. Bytes 00 00 00 01 80 give 2 + 1 = 3. The
                // extension bits in the rest of byte4 and in byte5 are ignored.
                return ((byte0 and 0xffL) shl 25) or ((byte1 and 0xffL) shl 17) or ((byte2 and 0xffL) shl 9) or (low + low) or ((byte4 and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        // Validates a frame header against the stream info and checks its CRC-8.
        @JvmStatic
        fun checkFrameHeader(data: mc1, streamInfo: v5.n_2, frameStartMarker: Int, sampleNumberHolder: v5.l_2): Boolean {
            var position = data.b
            val header = data.w()
            val marker = header ushr 16
            if (marker != frameStartMarker.toLong()) {
                return false
            }
            // The low bit of the marker selects variable block size, which decides whether
            // readSampleNumber scales its value.
            val isBlockSizeVariable = (marker and 1L) == 1L
            val blockSizeBits = header shr 12
            val sampleRateBits = header shr 8
            val bitsPerSampleBits = header shr 1
            val reservedBit = header and 1L
            val channelAssignment = (header shr 4 and 0xfL).toInt()
            // Assignments 0 to 7 mean assignment plus one channels and must match streamInfo.g; 8
            // to 10 are valid only for two channels, and anything higher fails.
            if (if (channelAssignment <= 7) channelAssignment == streamInfo.g - 1 else channelAssignment <= 10 && streamInfo.g == 2) {
                val bitsPerSample = (bitsPerSampleBits and 7L).toInt()
                // A bits-per-sample code of 0 defers to the stream info. The sample number, block
                // size and sample rate fields are read in this order, matching their order in the
                // header.
                if ((bitsPerSample == 0 || bitsPerSample == streamInfo.i) && reservedBit != 1L && readSampleNumber(data, streamInfo, isBlockSizeVariable, sampleNumberHolder)) {
                    val blockSize = readBlockSize(data, (blockSizeBits and 0xfL).toInt())
                    if (blockSize != -1 && blockSize <= streamInfo.b) {
                        val sampleRate = streamInfo.e
                        val sampleRateKey = (sampleRateBits and 0xfL).toInt()
                        // Rate key 0 accepts any rate, and keys 1 to 11 must equal streamInfo.f.
                        // Key 12 reads a value in kHz, 13 in Hz and 14 in tens of Hz, each
                        // compared with streamInfo.e. Key 15 fails.
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamInfo.f) {
                                    return false
                                }
                            } else if (sampleRateKey == 12) {
                                if (data.p() * 1000 != sampleRate) {
                                    return false
                                }
                            } else {
                                if (sampleRateKey > 14) {
                                    return false
                                }
                                val value = data.s()
                                if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                                    return false
                                }
                            }
                        }
                        val expectedCrc = data.p()
                        val end = data.b
                        val bytes = data.a
                        // The CRC covers every byte from the frame start up to, but not including,
                        // the CRC byte just read, so last is end minus one.
                        val last = end - 1
                        var crc = 0
                        while (position < last) {
                            // Table-driven update: the running value XORed with the next unsigned
                            // byte indexes rh1.l.
                            crc = rh1.l[crc xor (bytes[position].toInt() and 0xff)]
                            position++
                        }
                        if (expectedCrc == crc) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun isOneOrTwo(value: Int): Boolean {
            return value == 1 || value == 2
        }

        @JvmStatic
        fun resume(task: wc.h0<*>, delegate: ic.d_2<Any?>, undispatched: Boolean) {
            // An exception reported for the state takes precedence over the normal result from
            // task.e.
            val state = task.h()
            val exception = task.d(state)
            val result: Any? = if (exception != null) {
                a0.a_2.c(exception)
            } else {
                task.e(state)
            }
            if (undispatched) {
                @Suppress("UNCHECKED_CAST")
                val dispatched = delegate as yc.h_2<Any?>
                val continuation = dispatched.u
                val countOrElement = dispatched.w
                val context = continuation.context
                // When undispatched, the context value is swapped in before resuming and restored
                // in finally even if g throws. The restore is skipped only when a completion
                // exists and its V() returns false.
                val oldValue = yc.x_2.b(context, countOrElement)
                val completion: wc.q1_2? = if (oldValue !== yc.x_2.a_5) {
                    wc.t.b(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.u.g(result)
                } finally {
                    if (completion == null || completion.V()) {
                        yc.x_2.a(context, oldValue)
                    }
                }
            } else {
                delegate.g(result)
            }
        }

        @JvmStatic
        fun readBlockSize(data: mc1, blockSizeKey: Int): Int {
            // Key 0 and anything outside 1 to 15 give -1, which checkFrameHeader rejects. Keys 2
            // to 5 double from 576, so key 3 gives 1152; keys 8 to 15 double from 256, so key 15
            // gives 32768. Keys 6 and 7 read the size minus one from data.
            return when (blockSizeKey) {
                1 -> 192
                2, 3, 4, 5 -> 576 shl (blockSizeKey - 2)
                6 -> data.p() + 1
                7 -> data.s() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (blockSizeKey - 8)
                else -> -1
            }
        }

        // Waits for the future, retrying on interruption and restoring the interrupt flag afterwards.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            var interrupted = false
            // Interruptions are remembered and the wait is retried; the flag is restored once
            // before returning or rethrowing, so callers still see the interrupt.
            while (true) {
                val result: Any?
                try {
                    result = future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        @JvmStatic
        fun <T, V> compareAndSet(updater: AtomicReferenceFieldUpdater<T, V>, target: T, expected: V, update: V): Boolean {
            while (true) {
                val swapped: Boolean
                // A failed compareAndSet while the field still holds expected is treated as
                // spurious and retried; false is returned only once the field holds something
                // else.
                if (updater.compareAndSet(target, expected, update)) {
                    swapped = true
                } else {
                    if (updater.get(target) === expected) {
                        continue
                    }
                    swapped = false
                }
                if (swapped) {
                    return true
                }
                if (updater.get(target) !== expected) {
                    return false
                }
            }
        }

        @JvmStatic
        fun toBigEndianBytes(value: BigInteger): ByteArray {
            if (value.signum() == -1) {
                throw IllegalArgumentException("n must not be negative")
            }
            // BigInteger.toByteArray is two's complement, so a value whose top bit is set gains a
            // leading zero byte; 255 gives 00 FF.
            return value.toByteArray()
        }

        @JvmStatic
        fun checkArgumentNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun readSampleNumber(data: mc1, streamInfo: v5.n_2, isBlockSizeVariable: Boolean, sampleNumberHolder: v5.l_2): Boolean {
            val number: Long
            try {
                number = data.y()
            } catch (e: NumberFormatException) {
                return false
            }
            // With fixed block size the coded number is a frame index, scaled by streamInfo.b;
            // frame 10 with 4096 gives sample 40960.
            sampleNumberHolder.a = if (!isBlockSizeVariable) number * streamInfo.b else number
            return true
        }
    }

    override fun a_9(): Any? {
        // Casts the value from jb_2.r.get() to ib_2, throwing ClassCastException for any other
        // type.
        return (jb_2.r.get() as ib_2).d()
    }

    override fun b(json: JSONObject?): Any? {
        return json
    }

    override fun c(value: g.r_2?) {}

    /**
     * Throws ClassCastException if value is not a t4.p.
     */
    override fun e(value: Any?) {
        (value as t4.p).b()
    }

    override fun f_5(value: Any?): JSONObject? {
        return value as JSONObject?
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun g(algorithm: String?, provider: Provider?): Any? {
        // A null provider lets KeyAgreement pick the highest-priority installed provider; an
        // unknown algorithm throws NoSuchAlgorithmException.
        return if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
    }

    override fun i(): Any? {
        // Each call returns a new empty sorted concurrent map; with natural ordering, keys must be
        // Comparable.
        return ConcurrentSkipListMap<Any?, Any?>()
    }
}
