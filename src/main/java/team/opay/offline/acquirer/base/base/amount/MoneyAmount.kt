package team.opay.offline.acquirer.base.base.amount

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An amount as the plain decimal text the server sends and takes, e.g. "1000.5".
 */
@JsonAdapter(MoneyAmount.Adapter::class)
class MoneyAmount(val value: String?) : Serializable {

    /** The number, or null when the text is empty or not a number. */
    fun toBigDecimal(): BigDecimal? = value?.trim()?.toBigDecimalOrNull()

    /** "₦1,000.50"; the text itself when it is not a number. */
    fun toText(currency: String = "₦"): String {
        // Text that is not a number, including null and empty text, is returned as it is and
        // without the currency sign. Null gives "".
        val number = toBigDecimal() ?: return value.orEmpty()
        // Locale.US fixes the separators to ',' and '.' whatever the device locale is.
        val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))
        // With HALF_UP, 1000.505 gives "1,000.51", where DecimalFormat's default HALF_EVEN would
        // give "1,000.50".
        format.roundingMode = RoundingMode.HALF_UP
        return currency + format.format(number)
    }

    /**
     * Equality is on the text, so "10" and "10.0" are different amounts here even though
     * toBigDecimal makes them equal. hashCode follows the same text.
     */
    override fun equals(other: Any?) = other is MoneyAmount && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = value.orEmpty()

    class Adapter : TypeAdapter<MoneyAmount>() {
        override fun write(out: JsonWriter, amount: MoneyAmount?) {
            if (amount?.value == null) out.nullValue() else out.value(amount.value)
        }

        override fun read(reader: JsonReader): MoneyAmount? {
            // A JSON null gives a null amount, not an amount holding null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            // nextString also accepts a JSON number, so both 1000.5 and "1000.5" can be read.
            return MoneyAmount(reader.nextString())
        }
    }
}
