#!/usr/bin/env bash
# Build step run by Maven at the initialize phase (see pom.xml):
# unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class path, links the app's and the AARs' resources with Debian's aapt (R.java for every package
# and the resource APK Robolectric reads), and builds the app's JNI library with gcc.
# Arguments: framework-res.apk, the java.home of the JDK running Maven.
set -euo pipefail
framework_res=$1
java_home=$2
t=target
rm -rf "$t/aar-unpacked"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/native"
res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  dest="$t/classes"
  case "$name" in androidx.test*) dest="$t/test-classes";; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'; fi
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$package" ]; then packages+=("$package"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework_res" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"
if [ -f src/main/cpp/native-lib.c ]; then
  gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    src/main/cpp/native-lib.c -o "$t/native/libnative-lib.so"
fi
