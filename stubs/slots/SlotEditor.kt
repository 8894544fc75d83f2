// Stand-in for compose-runtime's internal SlotWriter.
package slots

class SlotEditor
