/*
 * Treats an HTTP status code as success when it falls within 200 to 299 inclusive.
 */
package remote

object HttpStatus {

  fun isSuccessCode(code : Int) = code in 200..299

}
