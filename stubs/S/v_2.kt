// Stand-in for a Compose runtime internal (a derived state marker interface).
package S

interface v_2
