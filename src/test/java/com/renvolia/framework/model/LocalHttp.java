/*
 * Helpers for tests: start a JDK HTTP server on localhost with one handler for all paths, build
 * URLs to it, and send a UTF-8 body with its exact length.
 */
package com.renvolia.framework.model;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A local HTTP server on a free port for the framework's loader and feed tests. */
public final class LocalHttp {

  public static HttpServer start(HttpHandler handler) throws IOException {
    // Port 0 picks a free port, and url reads the chosen port back from the server's address.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", handler);
    server.start();
    return server;
  }

  public static String url(HttpServer server, String path) {
    return "http://localhost:" + server.getAddress().getPort() + path;
  }

  public static void respond(HttpExchange exchange, int code, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    // The length is given in bytes, not characters. Closing the body stream ends the exchange.
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
