// Stand-in for a lazy list/grid item scope handed to item content (library internal).
package lazylayout

interface ItemScope
