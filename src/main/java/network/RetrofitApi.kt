/*
 * Declares an empty interface with no methods.
 */
package network

interface RetrofitApi
