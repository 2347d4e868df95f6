/*
 * Parses and writes HTTP/1.x messages when built with the no-argument constructor, and acts as an
 * ad-loading or media-setup holder when built by the other two constructors, with kind recording
 * which role applies. The same Object fields hold different types per role, so each method casts
 * them to what its own constructor stored. For parsing, parse resets every field and then calls
 * parseStartLine and readHeaders on the same stream, followed by either the chunked loop or
 * readBody, each reading from where the last one stopped. Results are integer codes: 2 success, 1
 * malformed, 3 no line, 4 bad version, 6 timeout, and 7 for a stream that ended early or bad data
 * after the body.
 */
package app.http;

import adclient.AdSpec;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.IntOption;
import adclient.RemoteAdLoader;
import adclient.RemoteLoaderCall;
import adclient.RequestConverter;
import adclient.RequestData;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Pair;
import android.view.Surface;

import ads.LoadCallback;

import com.google.android.gms.internal.ads.A2_2;
import com.google.android.gms.internal.ads.Cu;
import com.google.android.gms.internal.ads.Ea;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.Ev;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Mu;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.SI;
import com.google.android.gms.internal.ads.Tp;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.Y5;
import com.google.android.gms.internal.ads.du;
import com.google.android.gms.internal.ads.hw;
import com.google.android.gms.internal.ads.k_2;
import com.google.android.gms.internal.ads.kw;
import com.google.android.gms.internal.ads.oH;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.zw;
import com.google.android.material.datepicker.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import callback.AdDismissCallback;

import buffer.ChunkBuffer;

public final class HttpMessage {
    /**
     * Set once by the constructor: 0 for the message parser, 1 for the Cu-based holder and 2 for
     * the ad loader; toString formats a message only for 0.
     */
    public final int kind;
    public Object primary;
    public Object helper;

    /**
     * Starts as an empty HTTP/1.1 message with status -1, the same state parse resets to, so
     * toString works before any parse.
     */
    public HttpMessage() {
        this.kind = 0;
        this.primary = new HttpVersion();
        this.helper = new AdDismissCallback(3);
        this.headers = new HashMap<String, String>();
        this.method = "";
        this.path = "";
        this.body = new ChunkBuffer(4);
        this.statusCode = -1;
        this.reason = "";
        this.helper = new AdDismissCallback(3);
    }

    // Returns 2 when the start line is valid, 3 when no line could be read,
    // 4 for a bad protocol version and 1 for any other malformed line.
    public int parseStartLine(InputStream io) throws IOException {
        Objects.requireNonNull((AdDismissCallback) this.helper);
        String request;
        if ((request = AdDismissCallback.readLine(io)) == null) return 3;
        // A line with no "HTTP" anywhere in it is rejected before it is split on spaces.
        if (!request.contains("HTTP")) return 1;
        StringTokenizer tk = new StringTokenizer(request, " ");
        String successToken = tk.nextToken();
        // A first token naming one of these five methods makes this a request line, and anything
        // else must be a status line. For "GET /a HTTP/1.1", method is GET, path is /a and the
        // version is 1.1.
        if (successToken.equals("POST") || successToken.equals("GET") || successToken.equals("OPTIONS") || successToken.equals("DELETE") || successToken.equals("PUT")) {
            this.method = successToken;
            if (!tk.hasMoreTokens()) return 1;
            this.path = tk.nextToken();
            if (tk.hasMoreTokens()) {
                successToken = tk.nextToken();
                // A third token that does not start with HTTP/ gives 4, and a missing path or
                // version gives 1.
                if (!successToken.startsWith("HTTP/")) return 4;
                this.primary = new HttpVersion(successToken);
                return 2;
            } else return 1;
        } else if (!successToken.startsWith("HTTP/")) return 1;
        this.primary = new HttpVersion(successToken);
        // The version constructor leaves major at 0 when the token is 7 characters or fewer, such
        // as "HTTP/2", so those tokens give 4.
        if (((HttpVersion)this.primary).major == 0) return 4;
        if (!tk.hasMoreTokens()) return 1;
        successToken = tk.nextToken();
        if (successToken == null || successToken.length() == 0) {
            return 1;
        } else {
            int len = successToken.length();
            // Accepts an optional leading minus followed only by characters between '0' and '9';
            // "-" alone or "2x0" gives 1.
            boolean negative = successToken.charAt(0) == '-';
            int i = negative ? 1 : 0;
            if (negative) {
                if (i == len) return 1;
            }

            while (true) {
                if (i >= len) {
                    // Every character has passed the digit check, so parseInt succeeds unless the
                    // value is outside int range, in which case NumberFormatException reaches the
                    // caller.
                    this.statusCode = Integer.parseInt(successToken);
                    if (tk.hasMoreTokens()) {
                        // An empty delimiter set returns the rest of the line as one token, so
                        // "HTTP/1.1 404 Not Found" yields the reason "Not Found"; a status line
                        // without reason text gives 1.
                        this.reason = tk.nextToken("").trim();
                        return 2;
                    }
                    return 1;
                } else {
                    char nextChar = successToken.charAt(i);
                    if (nextChar <= '/' || nextChar >= ':') {
                        break;
                    }
                    ++i;
                }
            }
            return 1;
        }
    }

    /**
     * readHeaders stores keys in lower case, so only the lower-case key is looked up. An absent or
     * non-numeric value gives 0, and a negative value is returned unchanged.
     */
    public int contentLength() {
        if (((HashMap)this.headers).containsKey("Content-Length".toLowerCase())) {
            try {
                return Integer.parseInt((String)((HashMap)this.headers).get("Content-Length".toLowerCase()));
            } catch (NumberFormatException e) {
            }
        }

        return 0;
    }

    /**
     * Reads exactly Content-Length bytes in pieces of 4089: a length of 10000 gives two full
     * pieces and a last one of 1822 bytes. A length of zero or less leaves an empty body and
     * returns 2.
     */
    public int readBody(InputStream io) throws IOException {
        int cLength = this.contentLength();
        if (cLength > 0) {
            int chunk_size = 4089;
            int remaining = cLength % chunk_size;
            int iterations = cLength / chunk_size;
            if (remaining != 0) {
                ++iterations;
            }

            ChunkBuffer buff = new ChunkBuffer(4);

            for(int i = 0; i < iterations; ++i) {
                // Only the last piece is shortened, and only when the length is not a multiple of
                // 4089.
                if (remaining != 0 && i == iterations - 1) {
                    byte[] total = new byte[cLength - i * chunk_size];

                    for(int j = 0; j < total.length; ++j) {
                        int b = io.read();
                        // The stream ended before the whole body arrived.
                        if (b == -1) {
                            return 7;
                        }
                        total[j] = (byte)b;
                    }

                    ((ArrayList) buff.chunks).add(total);
                    ((ArrayList) buff.chunks).size();
                } else {
                    byte[] bytes = new byte[chunk_size];

                    for(int j = 0; j < bytes.length; ++j) {
                        int b = io.read();
                        if (b == -1) {
                            return 7;
                        }
                        bytes[j] = (byte)b;
                    }

                    ((ArrayList) buff.chunks).add(bytes);
                    ((ArrayList) buff.chunks).size();
                }
            }

            // Any data left after the body must start with CRLF.
            if (io.available() > 0) {
                // available counts only bytes readable without blocking, so a CRLF that has not
                // arrived yet is not checked; the two bytes read here are consumed.
                if (io.read() != 13 || io.read() != 10) {
                    return 7;
                }
            }

            // On code 7 the body is left as it was, which after parse is empty.
            this.body = buff;
            return 2;
        } else {
            this.body = new ChunkBuffer(4);
            return 2;
        }
    }

    /**
     * Reads lines until the stream ends or an empty line appears, splitting each at its first
     * colon: "Content-Type: text/html" stores content-type mapped to text/html. Lines with no
     * colon or a leading colon are skipped, and a repeated name keeps its last value.
     */
    public void readHeaders(InputStream io) throws IOException {
        Objects.requireNonNull((AdDismissCallback) this.helper);
        while(true) {
            String line;
            if ((line = AdDismissCallback.readLine(io)) != null && line.length() != 0) {
                int index = line.indexOf(":");
                if (index > 0) {
                    String header = line.substring(0, index).trim();
                    String value = line.substring(index + 1).trim();
                    String key = header.toLowerCase();
                    ((HashMap)this.headers).put(key, value);
                }
            } else {
                if (((HashMap)this.headers).containsKey("Host".toLowerCase())) {
                    String host = (String)((HashMap)this.headers).get("Host".toLowerCase());
                    host.getClass();
                }

                return;
            }
        }
    }

    /**
     * Resets every field so one instance can be reused for several messages. Holding the stream's
     * lock stops other threads that also lock it from reading between the start line, the headers
     * and the body.
     */
    public int parse(InputStream io) throws IOException {
        try {
            this.primary = new HttpVersion();
            this.headers = new HashMap<String, String>();
            this.method = "";
            this.path = "";
            this.body = new ChunkBuffer(4);
            this.statusCode = -1;
            this.reason = "";
            synchronized(io) {
                int response_line = this.parseStartLine(io);
                // Codes 1, 3 and 4 return before any header is read.
                if (response_line != 2) {
                    return response_line;
                } else {
                    this.readHeaders(io);
                    if (((HashMap)this.headers).containsKey("Transfer-Encoding".toLowerCase())) {
                        String transfer_encoding = ((HashMap)this.headers).get("Transfer-Encoding".toLowerCase()).toString();
                        // The value must be exactly "chunked" in lower case; any other
                        // Transfer-Encoding falls through to Content-Length.
                        if (transfer_encoding.equals("chunked")) {
                            ChunkBuffer buff = new ChunkBuffer(4);
                            int chunk_size = 0;
                            String input_line;

                            // Size lines are read from the stream itself, so nothing after the body is taken.
                            while((input_line = AdDismissCallback.readLine(io)) != null) {
                                try {
                                    // Chunk extensions after ';' are skipped.
                                    int extension = input_line.indexOf(';');
                                    // The size is hexadecimal, so "1a;name=x" gives 26; the cast
                                    // keeps only the low 32 bits of larger values.
                                    chunk_size = (int)Long.parseLong((extension < 0 ? input_line : input_line.substring(0, extension)).trim().toUpperCase(), 16);
                                    if (chunk_size == 0) {
                                        // Trailer lines up to the empty line end the body.
                                        for(String trailer = AdDismissCallback.readLine(io); trailer != null && trailer.length() != 0; trailer = AdDismissCallback.readLine(io)) {
                                        }
                                        break;
                                    }
                                } catch (NumberFormatException e) {
                                    // A size line that is not hex ends the loop with input_line
                                    // still set, so the chunks read so far become the body and 2
                                    // is returned.
                                    break;
                                }

                                // The data is read by its byte count, then the line break after it.
                                byte[] bytes = new byte[chunk_size];

                                for(int j = 0; j < bytes.length; ++j) {
                                    int b = io.read();
                                    if (b == -1) {
                                        return 7;
                                    }
                                    bytes[j] = (byte)b;
                                }

                                ((ArrayList) buff.chunks).add(bytes);
                                // The line break after each chunk is read and discarded without
                                // being checked.
                                AdDismissCallback.readLine(io);
                            }

                            // The stream ended before the last chunk.
                            if (input_line == null) {
                                return 7;
                            }

                            this.body = buff;
                            return 2;
                        }
                    }

                    // Without chunked encoding, the body length comes from Content-Length.
                    return this.readBody(io);
                }
            }
        } catch (SocketTimeoutException e) {
            // A socket read timeout at any stage yields 6.
            return 6;
        }
    }

    public Object method;
    public Object path;
    public Object headers;
    public Object body;
    public int statusCode;
    public Object reason;
    /**
     * Ad-loading role: helper holds the context, method the ad unit id, headers the request data,
     * statusCode an int option, path the callback and body the converter.
     */
    public HttpMessage(Context context, String str, RequestData request, int i, LoadCallback voiceClickListener) {
        this.kind = 2;
        this.reason = new Ea();
        this.helper = context;
        this.method = str;
        this.headers = request;
        this.statusCode = i;
        this.path = voiceClickListener;
        this.body = RequestConverter.INSTANCE;
    }

    /**
     * Builds a remote loader through RemoteLoaderCall and keeps it in primary; a null loader means
     * nothing is loaded. The option and listener are set before loadAd is called with the
     * converted request.
     */
    public final void load() {
        try {
            AdSpec spec = AdSpec.defaultSpec();
            ClientFactory factory = ClientRegistry.INSTANCE.factory;
            Context context = (Context) this.helper;
            String adUnitId = (String) this.method;
            Ea adapter = (Ea) this.reason;
            RemoteAdLoader loader = (RemoteAdLoader) new RemoteLoaderCall(factory, context, spec, adUnitId, adapter).call(context, false);
            this.primary = loader;
            if (loader != null) {
                // The value 3 means no IntOption is passed to the loader.
                if (this.statusCode != 3) {
                    loader.setOption(new IntOption(this.statusCode));
                }
                ((RemoteAdLoader) this.primary).setListener(new Y5((LoadCallback) this.path, (String) this.method));
                Objects.requireNonNull((RequestConverter) this.body);
                ((RemoteAdLoader) this.primary).loadAd(RequestConverter.convert((Context) this.helper, (RequestData) this.headers));
            }
        } catch (RemoteException e) {
            // A remote failure is logged and swallowed here, so callers see no exception.
            Pd.i(e, "#007 Could not call remote method.");
        }
    }

    public final void startLoading(A2_2 request) {
        try {
            // Passes whether statusCode is still 0, the value the Cu-based constructor sets.
            Wd.W(this.statusCode == 0);
            Wd.C((List)this.reason);
            Tp clock = (Tp)this.method;
            Looper looper = Looper.myLooper();
            Wd.C(looper);
            // Replaces path with a value built from the calling thread's Looper.
            this.path = clock.e(looper, null);
            // request.x is kept only when its c field is 7 or 6; otherwise oH.h is used.
            oH resolvedDeactivation = request.x != null && (request.x.c == 7 || request.x.c == 6) ? request.x : oH.h;
            if (resolvedDeactivation.c == 7) {
                Object builder = oH.h;
            }

            try {
                SI composition = (SI)this.helper;
                Objects.requireNonNull((Mu)this.path);
                hw listenerExecutor = kw.p;
                zw listener = zw.s;
                composition.a();
                Pair outputSurfaceInfo = (Pair)this.body;
                if (outputSurfaceInfo != null) {
                    Surface surface = (Surface)outputSurfaceInfo.first;
                    Objects.requireNonNull((du)outputSurfaceInfo.second);
                }

                Context context = (Context)this.primary;
                if (Ev.a >= 29 && context.getApplicationInfo().targetSdkVersion >= 29 && Ev.a == 30) {
                    if (!Wd.J(Ev.d, "moto g(20)")) {
                        Wd.J(Ev.d, "rmx3231");
                    }
                }

                throw null;
            } catch (Jj transformationException) {
                // A Jj thrown during setup is wrapped in x_2.
                throw new x_2(transformationException);
            }
        } catch (Throwable t) {
            // Rethrows any throwable unchanged, checked exceptions included, without declaring
            // them.
            throw sneakyThrow(t);
        }
    }

    public final void setSurface(Surface surface, du info) {
        // The stored pair is replaced only when there is none or when the surface or info differs
        // by equals, so passing the same pair again keeps the old object.
        if (this.body == null || !((Surface)((Pair)this.body).first).equals(surface) || !((du)((Pair)this.body).second).equals(info)) {
            this.body = Pair.create(surface, info);
            info.getClass();
        }
    }

    public final boolean isReady() {
        // True when statusCode is 1.
        return this.statusCode == 1;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                // A non-empty method gives a request line such as "GET /a HTTP/1.1"; otherwise a
                // status line such as "HTTP/1.1 200 OK" is built.
                String raw = !((String)this.method).equals("") ? ((String) this.method) + " " + ((String) this.path) + " " + ((HttpVersion)this.primary).toString() : ((HttpVersion)this.primary).toString() + " " + this.statusCode + " " + ((String)this.reason);
                raw = raw + "\r\n";
                // When neither spelling of Content-Length is present and the body has chunks, a
                // Content-Length header is added from the body's byte count; this changes headers,
                // so later calls see it.
                if (!((HashMap) this.headers).containsKey("Content-Length") && !((HashMap) this.headers).containsKey("Content-Length".toLowerCase())) {
                    if (((ArrayList) ((ChunkBuffer)this.body).chunks).size() > 0) {
                        ((HashMap)this.headers).put("Content-Length", String.valueOf(((ChunkBuffer)this.body).toByteArray().length));
                    }
                }

                Iterator keys = ((HashMap) this.headers).keySet().iterator();

                while(keys.hasNext()) {
                    Object key = keys.next();
                    Object header = ((HashMap) this.headers).get(key);
                    // Headers come out in HashMap order rather than input order, each with a colon
                    // and two spaces before the value.
                    raw = raw + key.toString() + ":  " + header.toString() + "\r\n";
                }

                raw = f_2.d(raw, "\r\n");

                try {
                    // The body is decoded as UTF-8 text; if that fails, the stack trace is printed
                    // and no body is appended.
                    raw = raw + new String(((ChunkBuffer)this.body).toByteArray(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                raw = f_2.d(raw, "\r\n");
                return raw;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Role 1: primary gets the builder's context, helper and headers get its r and s values,
     * method gets Tp.y and statusCode gets 0, the value startLoading passes to Wd.W.
     */
    public HttpMessage(Cu builder) {
        this.kind = 1;
        this.primary = (Context)builder.p;
        SI composition = (SI)builder.r;
        Wd.C(composition);
        this.helper = composition;
        k_2 assetLoaderListener = (k_2)builder.s;
        Wd.C(assetLoaderListener);
        this.headers = assetLoaderListener;
        // 16 is a power of two, so bitCount is 1, the branch is skipped and capacity stays 16.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            int highestOneBit = Integer.highestOneBit(15);
            capacity = highestOneBit + highestOneBit;
        }
        long[] timestamps = new long[capacity];
        Ek deactivation = Ek.d;
        this.method = Tp.y;
        this.statusCode = 0;
    }

    /**
     * The unchecked cast to T lets any throwable leave a method without a throws clause; the
     * RuntimeException return type only lets callers write throw, since the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
