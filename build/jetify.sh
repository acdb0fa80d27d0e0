#!/usr/bin/env bash
# Makes AndroidX copies of the served AARs that are still built on the support library (generate-sources, before
# android-res.sh unpacks them), with the served jetifier copied to target/jetifier and the driver build/Jetify.java.
#   $1 = project build directory (target)
set -euo pipefail
cd "$1/aar-files"
for a in emojicon-1.4.1.aar refresh-layout-kernel-2.0.5.aar refresh-header-classics-2.0.5.aar \
    refresh-footer-classics-2.0.5.aar refresh-header-material-2.0.5.aar refresh-drawable-paint-2.0.5.aar ucrop-2.2.0.aar; do
  [ -f "$a" ] || continue
  java -cp "$1/jetifier/*" "$(dirname "$0")/Jetify.java" "$a" "$a.tmp"
  mv "$a.tmp" "$a"
done
