#!/usr/bin/env bash
# Runs a command while the stand-in API server (stubs/sunrise_server.py) listens on 127.0.0.1:8765,
# the address pom.xml gives the app as alamat.server; stops the server afterwards.
# Usage: stubs/run-with-server.sh mvn -B test
cd "$(dirname "$0")/.."
python3 stubs/sunrise_server.py 8765 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do
  python3 -c 'import socket; socket.create_connection(("127.0.0.1", 8765), 1)' 2>/dev/null && break
  sleep 0.2
done
"$@"
