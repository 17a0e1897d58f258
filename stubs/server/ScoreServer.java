// Stand-in for the game's score web service, for runs and tests here; not part of the MIDlet jar.
// Keeps submitted scores in memory and answers the best of them, on 127.0.0.1 only.
// Start: java stubs/server/ScoreServer.java [port]   (8080 by default)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		List<Object[]> kept = new ArrayList<>(); // name, score in tenths of a metre
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/wapsite/SubmitScore.asp", ex -> {
			Map<String, String> q = query(ex);
			synchronized (kept) {
				kept.add(new Object[] {q.get("name"), Integer.valueOf(q.get("score"))});
			}
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		// answers name~~score~~name~~score, best first
		server.createContext("/wapsite/ShowScore.asp", ex -> {
			int top = Integer.parseInt(query(ex).get("top"));
			List<Object[]> best;
			synchronized (kept) {
				best = new ArrayList<>(kept);
			}
			best.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < Math.min(top, best.size()); i++)
				body.append(i > 0 ? "~~" : "").append(best.get(i)[0]).append("~~").append(best.get(i)[1]);
			byte[] b = body.toString().getBytes(StandardCharsets.ISO_8859_1);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		System.out.println("Score server on http://127.0.0.1:" + port);
	}

	static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
		Map<String, String> q = new HashMap<>();
		for (String p : ex.getRequestURI().getRawQuery().split("&")) {
			int eq = p.indexOf('=');
			q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
		}
		return q;
	}
}
