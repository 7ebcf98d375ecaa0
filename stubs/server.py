# Stand-in for the servers the app talks to: the video feed API (getsort), the
# app-admin API (get_common.php), the realtime database REST reads (*.json) and
# the media files (/files/<name>). Every answer is computed from data.json.
# Usage: python3 stubs/server.py <tls-dir> [http_port,https_port]
# Listens on 127.0.0.1 only: HTTP (default 80) and HTTPS (default 443,
# <tls-dir>/cert.pem and <tls-dir>/key.pem).
import json
import os
import ssl
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE_SIZE = 25
TYPES = {".png": "image/png", ".mp4": "video/mp4", ".jpg": "image/jpeg", ".json": "application/json"}


def load():
    with open(os.path.join(HERE, "data.json")) as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, ctype="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_GET(self):
        url = urlsplit(self.path)
        path, q = unquote(url.path), parse_qs(url.query)
        data = load()
        if path == "/api/video/getsort":
            self.getsort(data, q)
        elif path.startswith("/files/"):
            self.file(path[len("/files/"):])
        elif path.endswith(".json"):
            node = data["database"]
            for part in [p for p in path[1:-len(".json")].split("/") if p]:
                node = node.get(part) if isinstance(node, dict) else None
            self.send(200, node)
        else:
            self.send(404, {"error": "not found"})

    do_HEAD = do_GET

    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        url = urlsplit(self.path)
        if url.path != "/appAdmin/api/get_common.php":
            return self.send(404, {"error": "not found"})
        data, q = load(), parse_qs(url.query)
        app = data["apps"].get(q.get("app_id", [""])[0])
        if app is None:
            self.send(404, {"error": "unknown app_id"})
        elif q.get("key", [None])[0] != data["database"]["apikey"]:
            self.send(403, {"error": "wrong or missing key"})
        else:
            self.send(200, app)

    def getsort(self, data, q):
        page = q.get("page", [""])[0]
        if not page.isdigit() or int(page) < 1:
            return self.send(400, {"error": "page must be a number >= 1"})
        if q.get("sort") == ["play_count"]:
            field = "play_count"
        elif q.get("sort_time") == ["create_at"]:
            field = "create_at"
        else:
            return self.send(400, {"error": "need sort=play_count or sort_time=create_at"})
        videos = sorted(data["videos"], key=lambda v: v[field], reverse=True)
        start = (int(page) - 1) * PAGE_SIZE
        rows = [{"id": str(v["id"]), "play_url": v["play_url"], "play_count": str(v["play_count"])}
                for v in videos[start:start + PAGE_SIZE]]
        self.send(200, {"data": rows})

    def file(self, name):
        name = os.path.basename(name)
        full = os.path.join(HERE, "files", name)
        if not name or not os.path.isfile(full):
            return self.send(404, {"error": "no such file"})
        with open(full, "rb") as f:
            body = f.read()
        self.send(200, body, TYPES.get(os.path.splitext(name)[1].lower(), "application/octet-stream"))


def main():
    tls_dir = sys.argv[1]
    http_port, https_port = map(int, (sys.argv[2] if len(sys.argv) > 2 else "80,443").split(","))
    http = ThreadingHTTPServer(("127.0.0.1", http_port), Handler)
    https = ThreadingHTTPServer(("127.0.0.1", https_port), Handler)
    ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    ctx.load_cert_chain(os.path.join(tls_dir, "cert.pem"), os.path.join(tls_dir, "key.pem"))
    https.socket = ctx.wrap_socket(https.socket, server_side=True)
    threading.Thread(target=http.serve_forever, daemon=True).start()
    print(f"serving http://127.0.0.1:{http_port} https://127.0.0.1:{https_port}", file=sys.stderr)
    https.serve_forever()


if __name__ == "__main__":
    main()
