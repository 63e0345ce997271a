#!/bin/bash
# Unpacks every AAR in aar-files: classes.jar and libs/*.jar into classes, the rest into aars/<name>.
set -e
rm -rf classes aars
mkdir -p classes aars
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "aars/$name"
  for jar in "aars/$name"/classes.jar "aars/$name"/libs/*.jar; do
    # exit code 1 is unzip's warning, e.g. for an empty classes.jar
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes || [ $? -eq 1 ]; fi
  done
done
rm -rf classes/META-INF
