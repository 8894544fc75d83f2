// Stand-in for an unidentified material3 panel state (sheet/drawer-like) of library internals.
package panels

interface PanelState
