#!/usr/bin/env bash
# Starts the app as a phone would, with Robolectric as the host (see README): the licence-server
# stand-in (stubs/LicenceServer.java) runs on 127.0.0.1 and the app's activation address points
# at it. Usage: bash start.sh [ACTIVATION-CODE]   (with a code, it is typed and Activate pressed)
set -euo pipefail
cd "$(dirname "$0")"
port=${LICENCE_PORT:-8765}
java stubs/LicenceServer.java "$port" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do
    (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
    sleep 0.2
done
mvn -B -ntp -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dodsurvey.activationUrl="http://127.0.0.1:$port/od_api.php" \
    ${1:+-Dodsurvey.activationCode="$1"} 2>&1 | grep -v '^\[Robolectric\] WARN'
