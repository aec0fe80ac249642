// Stand-ins for androidx.tracing's pooled packets (not served here): plain holders of the
// preallocated entries and frames.
package androidx.tracing

class MetadataEntry

class Frame {
    var name: String? = null
    var sourceFile: String? = null
    var lineNumber = 0
}

class Pool

class TraceEvent(val classId: Byte) {
    var metadataEntries: List<MetadataEntry> = emptyList()
    var lastMetadataEntryIndex = 0
    var frames: List<Frame> = emptyList()
    var lastFrameIndex = 0
}

class PooledTracePacketArray {
    var owner: Pool? = null
    var packets: Array<TraceEvent> = emptyArray()
    var fillCount = 0
}
