#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs copied to target/aars (the app's) and
# target/test-aars (all that the tests bring, the app's own skipped), puts their classes into
# target/classes or target/test-classes, and links src/main/res with the AARs' res using Debian's aapt:
# R for the app and for each AAR's package in target/generated-sources/aapt, the linked
# resources in target/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
t="$PWD/target"
rm -rf "$t/aar" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt"
res=(-S src/main/res)
packages=()

unpack() { # $1 the AAR, $2 the folder its classes go to
  local d="$t/aar/$(basename "$1" .aar)" jar
  mkdir -p "$d"
  (cd "$d" && jar xf "$1")
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
  done
  if [ "$2" = "$t/classes" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    if [ -d "$d/res" ]; then
      # aapt v1 rejects the short form <id name="x"/> that some AARs use.
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
      res+=(-S "$d/res")
    fi
  fi
}

for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do
  if [ ! -f "$t/aars/$(basename "$aar")" ]; then unpack "$aar" "$t/test-classes"; fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_" --extra-packages "$extra"
