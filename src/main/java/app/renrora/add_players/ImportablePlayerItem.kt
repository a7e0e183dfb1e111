package app.renrora.add_players

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImportablePlayerItemBinding
import app.dialogs.ImageLoader
import app.forms.setDebouncedClickAction
import com.zenvivex.laligafantasy.R
import com.zenvivex.laligafantasy.business.model.entities.TorreMex
import com.zenvivex.laligafantasy.business.model.entities.TorreMexSelectable
import com.zenvivex.laligafantasy.business.model.enums.PlayerPosition
import com.zenvivex.laligafantasy.business.model.lists.RecyclerViewableBindable

/**
 * CLASE QUE PINTA UN ITEM IMPORTABLEPLAYER
 * @property torreMexSelectable: JUGADOR QUE SE PINTARA
 * @property itemAddButtonClickAction: METODO QUE SE EJECUTA AL PULSAR EN ADD
 * @property itemRemoveButtonClickAction: METODO QUE SE EJECUTA AL PULSAR EN REMOVE
 * */
class ImportablePlayerItem(
    private val torreMexSelectable: TorreMexSelectable,
    private val itemAddButtonClickAction: (TorreMex) -> Unit,
    private val itemRemoveButtonClickAction: (TorreMex) -> Unit,
) : RecyclerViewableBindable<ImportablePlayerItem> {

    //***********************************************************************************************
    // FUNCIONES
    //***********************************************************************************************
    /**
     * BINDEA EL ITEM EN EL VIEWHOLDER
     * @param viewHolder: VIEWHOLDER DONDE COLOCAREMOS LOS DATOS DEL ITEM
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException for any holder not made by inflate, so bind depends
        // on inflate always returning this ViewHolder.
        viewHolder as ViewHolder

        // Holders are recycled, so the click listeners set once in init read this field to act on
        // the player bound now rather than the first one shown.
        viewHolder.torreMex = torreMexSelectable.torreMex

        ImageLoader.loadWithPlaceholder(
            url = torreMexSelectable.torreMex.playerImages?.transparent?.image256x256,
            imageView = viewHolder.playerPhoto,
            placeholderImage = R.drawable.ic_placeholder_player
        )

        viewHolder.playerName.text = torreMexSelectable.torreMex.nickname

        ImageLoader.loadWithPlaceholder(
            url = torreMexSelectable.torreMex.club?.badgeColorUrl,
            imageView = viewHolder.clubBadge,
            placeholderImage = R.drawable.ic_placeholder_player
        )

        // A null club sets empty text, so a recycled row never keeps the previous club name.
        viewHolder.clubName.text = torreMexSelectable.torreMex.club?.name

        viewHolder.positionBadge.setPlayerPosition(PlayerPosition.getType(torreMexSelectable.torreMex.positionId))

        // Both branches set both buttons because a recycled holder may still show the other state.
        // Exactly one of add and remove stays visible.
        if (torreMexSelectable.isSelected) {
            viewHolder.addButton.visibility = View.GONE
            viewHolder.removeButton.visibility = View.VISIBLE
        } else {
            viewHolder.removeButton.visibility = View.GONE
            viewHolder.addButton.visibility = View.VISIBLE
        }
    }

    /**
     * COMPARA EL CONTENIDO DEL ITEMS
     * @param other: OTRO ITEM A COMPARAR
     * @return BOOLEAN DEL RESULTADO
     */
    override fun compareContentsTo(other: ImportablePlayerItem): Boolean =
        torreMexSelectable.compareContentsTo(other.torreMexSelectable)

    /**
     * COMPARA EL ID DEL ITEMS
     * @param other: OTRO ITEM PARA COMPARAR
     * @return BOOLEAN DEL RESULTADO DE LA COMPARACION
     */
    override fun compareIdTo(other: ImportablePlayerItem): Boolean =
        torreMexSelectable.compareIdTo(other.torreMexSelectable)

    /**
     * COPIA EL ITEM EN SÍ
     * @return DEVUELVE UNA COPIA DEL ITEM
     */
    override fun getCopy(): ImportablePlayerItem =
        ImportablePlayerItem(
            torreMexSelectable = torreMexSelectable,
            itemAddButtonClickAction = itemAddButtonClickAction,
            itemRemoveButtonClickAction = itemRemoveButtonClickAction
        )

    /**
     * PROCESA EL INFLADO DE LA CLASE
     * @param parent: VIEWGROUP DONDE SE ENCUENTRA EL ITEM
     * @return DEVUELVE UN ViewHolder
     */
    override fun inflate(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ImportablePlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    //***********************************************************************************************
    // CLASES
    //***********************************************************************************************
    /**
     * CLASE QUE CONTIENE A CADA UNOS DE LOS ITEM DEL LAYOUT EN EL PARENT
     * @param itemBinding: BINDING DEL LAYOUT DEL ITEM
     */
    inner class ViewHolder(itemBinding: ImportablePlayerItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val container = itemBinding.rlJalvoLiaImportablePlayersItemContainer
        var torreMex: TorreMex? = null
        val playerPhoto = itemBinding.ivJalvoLiaImportablePlayersItemPlayerPhoto
        val playerName = itemBinding.tvJalvoLiaImportablePlayersItemPlayerName
        val clubBadge = itemBinding.ivJalvoLiaImportablePlayersItemPlayerClubBadge
        val clubName = itemBinding.tvJalvoLiaImportablePlayersItemPlayerClubName
        val positionBadge = itemBinding.tvJalvoLiaImportablePlayersItemPlayerPositionBadge
        val addButton = itemBinding.fbJalvoLiaImportablePlayersItemAdd
        val removeButton = itemBinding.fbJalvoLiaImportablePlayersItemRemove

        /**
         * Being an inner class, these listeners use the actions of the item that inflated this
         * holder, not of items bound later. All items sharing a holder pool must therefore pass
         * the same actions, as getCopy does.
         */
        init {
            addButton.setDebouncedClickAction {
                // torreMex is null only before the first bind, and a click then does nothing.
                torreMex?.let { itemAddButtonClickAction.invoke(it) }
            }

            removeButton.setDebouncedClickAction {
                torreMex?.let { itemRemoveButtonClickAction.invoke(it) }
            }
        }
    }
}
