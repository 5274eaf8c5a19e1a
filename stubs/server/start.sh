#!/bin/sh
# Runs the replacement server alone: stubs/server/start.sh [httpPort] [chatPort] (from the repo root).
set -e
cd "$(dirname "$0")/../.."
mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt
mkdir -p target/server-classes
javac -nowarn -encoding UTF-8 -d target/server-classes -cp "$(cat target/server-cp.txt)" stubs/server/src/cxserver/*.java
exec java -cp "target/server-classes:$(cat target/server-cp.txt)" cxserver.ReplacementServer "${1:-8090}" "${2:-8091}"
