#!/usr/bin/env bash
# ./build.sh [mvn args]: installs the Debian tools if missing, builds and runs the tests.
#   ./build.sh -Dtest=LaunchApp   starts the app under Robolectric (screenshots in target/screenshots)
set -euo pipefail; cd "$(dirname "$0")"
command -v aapt >/dev/null && command -v zip >/dev/null && command -v unzip >/dev/null &&
  [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res zip unzip >/dev/null; }
exec mvn -B test "$@"
