#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had here.

Answers GET App_Services/get and App_Price/get with {"data": [...]}, the rows that
stubs/data.json holds for the `company` asked (none for a company it doesn't hold). A client
that sends no known session cookie is given one with Set-Cookie; a known session gets the same
data. Usage: python3 stubs/server.py [port]   (default 8765, the app's server_url)
"""
import json
import os
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")) as f:
    DATA = json.load(f)
TABLES = {"/App_Services/get": "services", "/App_Price/get": "prices"}
SESSIONS = set()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        table = TABLES.get(url.path)
        if table is None:
            self.send_error(404)
            return
        company = parse_qs(url.query).get("company", [""])[0]
        body = json.dumps({"data": DATA.get(company, {}).get(table, [])}).encode()
        cookies = [c.strip() for h in self.headers.get_all("Cookie", []) for c in h.split(";")]
        self.send_response(200)
        if not any(c.startswith("session=") and c[len("session="):] in SESSIONS for c in cookies):
            session = uuid.uuid4().hex
            SESSIONS.add(session)
            self.send_header("Set-Cookie", "session=" + session + "; Path=/")
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print("stand-in server on http://localhost:%d/" % port, flush=True)
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
