// Stand-in for an unidentified material3 decoration value (panel/sheet styling) of library internals.
package decoration

interface Decoration
