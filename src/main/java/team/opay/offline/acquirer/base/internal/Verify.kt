package team.opay.offline.acquirer.base.internal

object Verify {
    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** Nigerian mobile number: digits only, 10 long, or 11 long starting with 0. */
    fun verifyPhone(text: String?): Boolean {
        // A '+' or a space fails here, so an international form must be turned into local digits
        // first. Empty text fails the length test below.
        if (text == null || !text.all { it in '0'..'9' }) return false
        return text.length == 10 || (text.length == 11 && text.startsWith("0"))
    }

    fun verifyEmail(text: String?): Boolean = text != null && emailRegex.matches(text)
}
