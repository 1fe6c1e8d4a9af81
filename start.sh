#!/usr/bin/env bash
# Starts the app under Robolectric: bash start.sh [--data DIR] [--link URL]
# Prints each screen's visible texts and writes target/screens/<n>-<Activity>.png.
set -euo pipefail
cd "$(dirname "$0")"
data="$PWD/target/standin-data"; link=""
while [ $# -gt 0 ]; do
  case "$1" in
    --data) data=$(realpath -m "$2"); shift 2 ;;
    --link) link="$2"; shift 2 ;;
    *) echo "usage: bash start.sh [--data DIR] [--link URL]" >&2; exit 2 ;;
  esac
done
mkdir -p "$data"; rm -rf target/screens
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dracemanager.data="$data" -Dracemanager.link="$link" \
  -Dsurefire.useFile=false -DtrimStackTrace=false
