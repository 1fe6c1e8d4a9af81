/*
 * Builds fixed name-value pairs once as static fields: the http and https scheme values, GET and
 * POST, a gRPC content type, and te set to trailers.
 */
package app.http2;

import app.util.p1_2;

import lh.c_2;

public abstract class HeaderConstants {
    public static final c_2 schemeHttp = new c_2(c_2.g, "http");
    public static final c_2 schemeHttps = new c_2(c_2.g, "https");
    public static final c_2 methodGet = new c_2(c_2.e, "GET");
    public static final c_2 methodPost = new c_2(c_2.e, "POST");
    public static final c_2 contentTypeGrpc = new c_2(p1_2.i.a, "application/grpc");
    public static final c_2 responseTrailers = new c_2("te", "trailers");
}
