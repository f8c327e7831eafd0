#!/usr/bin/env bash
# Starts the app as README.md says: the stand-in server (stubs/server), then MainActivity in Robolectric (AppStart),
# which shows each of the four tabs in turn, writes target/tab-N.png and prints the tab's visible texts.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8080}
java stubs/server/StubServer.java "$port" &
server=$!
trap 'kill $server' EXIT
until curl -s "http://127.0.0.1:$port/" >/dev/null; do sleep 1; done
mvn -q -B test -Dtest=AppStart -Drxhttp.host="http://127.0.0.1:$port" -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port"
