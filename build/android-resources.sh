#!/usr/bin/env bash
# Run by Maven before compiling. Maven puts no AAR on a class path, so this unpacks the classes
# of every library in target/libs into target/classes (Robolectric's own, in target/test-libs,
# into target/test-classes), compiles the app's and the libraries' resources with Debian's aapt
# into target/resources.ap_ (read by Robolectric), and compiles the libraries' R classes. The app's
# own R.java is committed; res/values/public.xml keeps its numbers.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/aar
rm -rf $t/gen
res=(-S src/main/res)
packages=()
for aar in $t/libs/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then
    # aapt here does not know <id name="x"/>.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
for jar in $t/libs/*.jar; do unzip -qo "$jar" -d $t/classes; done
# Robolectric's own AARs, for the tests.
mkdir -p $t/test-classes
for aar in $t/test-libs/*.aar; do
  unzip -p "$aar" classes.jar > $t/test-libs/classes.jar
  unzip -qo $t/test-libs/classes.jar -d $t/test-classes
done
# Version and module descriptors of the jars do not apply to one merged class folder.
rm -rf $t/classes/META-INF $t/classes/module-info.class $t/test-classes/META-INF

mkdir -p $t/gen
aapt package -f -m --auto-add-overlay --non-constant-id \
  -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
  "${res[@]}" -A src/main/assets -F $t/resources.ap_ -J $t/gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm $t/gen/com/peldato/wednesday/R.java
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
