/*
 * A local HTTP server for the player tests, bound to the loopback address on a free port. It uses
 * a cached thread pool, so several slow responses can be sent at once. Tests register a body per
 * path with serve, which logs each requested path, and build URLs with url. silentWav builds a
 * playable WAV body of a given length.
 */
package com.renvolia.framework.player;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/** A local HTTP server for the player tests: serves given bodies by path and records the paths asked for. */
class LocalAudioServer {
  final List<String> requests = new CopyOnWriteArrayList<>();
  private final HttpServer server;

  LocalAudioServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // Without an executor the JDK server handles exchanges on its own dispatcher thread, so one
    // slow body would hold up every other request.
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
  }

  String url(String path) {
    return "http://localhost:" + server.getAddress().getPort() + path;
  }

  /** A body served slowly (4 KB each 20 ms) is never wholly loaded while a short test runs. */
  void serve(String path, String contentType, byte[] body, boolean slowly) {
    server.createContext(path, exchange -> {
      requests.add(exchange.getRequestURI().getPath());
      exchange.getResponseHeaders().add("Content-Type", contentType);
      // The full length is sent up front, so the client knows the size while the body is still
      // trickling in.
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        // Writes 4096-byte chunks with a shorter last one: a 10000-byte body goes out as 4096,
        // 4096 and 1808 bytes.
        for (int i = 0; i < body.length; i += 4096) {
          out.write(body, i, Math.min(4096, body.length - i));
          if (slowly) {
            Thread.sleep(20);
          }
        }
      } catch (InterruptedException e) {
        // Restores the interrupt flag, and the response is left cut short.
        Thread.currentThread().interrupt();
      }
    });
  }

  void stop() {
    server.stop(0);
  }

  /** Silent 8 kHz 8-bit mono PCM WAV of the given length. */
  static byte[] silentWav(int millis) {
    // 8000 one-byte samples a second makes 8 bytes per millisecond, so 300000 ms gives 2,400,000
    // data bytes.
    int samples = 8 * millis;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes("RIFF".getBytes());
    // The RIFF size counts everything after this field: the 36 header bytes that follow, plus the
    // data.
    writeInt(out, 36 + samples);
    out.writeBytes("WAVEfmt ".getBytes());
    // The 16-byte fmt chunk holds PCM format 1, one channel, 8000 Hz, a byte rate of 8000, a block
    // align of 1 and 8 bits per sample.
    writeInt(out, 16);
    writeShort(out, 1);
    writeShort(out, 1);
    writeInt(out, 8000);
    writeInt(out, 8000);
    writeShort(out, 1);
    writeShort(out, 8);
    out.writeBytes("data".getBytes());
    writeInt(out, samples);
    for (int i = 0; i < samples; i++) {
      // 0x80 is the midpoint of unsigned 8-bit samples, which is silence.
      out.write(0x80);
    }
    return out.toByteArray();
  }

  private static void writeInt(ByteArrayOutputStream out, int v) {
    // WAV is little-endian: the low 16 bits go first, each written as its low byte and then its
    // high byte.
    writeShort(out, v & 0xffff);
    writeShort(out, v >>> 16);
  }

  private static void writeShort(ByteArrayOutputStream out, int v) {
    out.write(v & 0xff);
    out.write((v >>> 8) & 0xff);
  }
}
