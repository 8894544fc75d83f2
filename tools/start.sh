#!/usr/bin/env bash
# Starts the app: launches com.evrodex.MainActivity under Robolectric (src/test/java/com/evrodex/AppLauncher.kt)
# and prints what it shows; saves target/screen.png.
# Usage: tools/start.sh [-Dconfig=FILE] [-Dota=FILE] [-Dinput=FILE] [-Dlaunch.ms=MILLIS] [-Doffline=1]
set -euo pipefail
args=()
for a in "$@"; do
    case "$a" in
        -Dconfig=*|-Dinput=*|-Dota=*) args+=("${a%%=*}=$(realpath "${a#*=}")") ;;
        *) args+=("$a") ;;
    esac
done
cd "$(dirname "$0")/.."
[ -f build/libs.jar ] || tools/prepare.sh
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
