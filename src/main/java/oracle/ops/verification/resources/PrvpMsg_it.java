/*
 * Supplies Italian text for the verification tool's messages as a ListResourceBundle, pairing each
 * numeric string key with its translated sentence. Standard ResourceBundle lookup picks this class
 * when the bundle base name PrvpMsg is requested for an Italian locale. The first lookup calls
 * getContents to read the table, and later lookups use the map built from it. The keys fall into
 * bands: 1000s hold command-line errors, 2000s hold option help and check names, 2100s and 2200s
 * hold component and stage descriptions, and 3000s hold usage headings and default-group notes.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * The "_it" suffix on the class name is what lets ResourceBundle.getBundle match this class to an
 * Italian locale. A key missing here is looked up in the parent bundle that getBundle chains, such
 * as the base PrvpMsg class. Keys are strings, so a caller must ask for "2000", not the number
 * 2000. The array order does not affect lookup: "2050" sits between "2045" and "2046", and "1030"
 * follows "1002", yet each is found by its key alone. If the same key appeared twice, the later
 * entry would replace the earlier one when the map is built.
 */
public class PrvpMsg_it extends ListResourceBundle implements PrvpMsgID {

   /**
    * ListResourceBundle calls this the first time a key is looked up and copies each pair into its
    * own map. A null key or a null value in any row makes that first lookup throw a
    * NullPointerException. Every row must have exactly two elements: a String key first and the
    * message second.
    */
   public Object[][] getContents() {
      // This returns the shared static table itself rather than a fresh array. Since
      // ListResourceBundle copies the pairs into its map only once, changing the array after the
      // first lookup would not change the text that lookups return.
      return contents;
   }

   //Object[][]:{key, message text}
   static final Object[][] contents = {

       { "2000", "è la lista separata da virgole di nomi di nodi qualificati non di dominio o sui quali deve essere eseguito il test." },
       { "2001", "Se si specifica \"all\", per la verifica verranno utilizzati tutti i nodi nel cluster." },
       { "2002", "è il nodo utilizzato come riferimento." },
       { "2003", "è il nodo dal quale viene eseguito il test sulla raggiungibilità." },

       { "2004", "indica che la Oracle home si trova in un file system condiviso." },
       { "2005", "è la lista separata da virgole di ID di memoria." },
       { "2006", "è il percorso di memorizzazione." },
       { "2007", "è lo spazio richiesto su disco espresso in byte (B), kilobyte (K), megabyte (M) o gigabyte (G)." },
       { "2008", "è il percorso del disco di voting." },
       { "2009", "è il percorso della posizione di OCR." },
       { "2010", "è la posizione della home CRS." },

       { "2011", "per il prodotto Oracle Clusterware" },
       { "2012", "per il prodotto Oracle Real Application Cluster" },
       { "2013", "è il numero di release del prodotto." },
       { "2014", "è la posizione della Oracle home." },
       { "2015", "è il nome del gruppo OSDBA. Il valore predefinito è \"dba\"." },
       { "2016", "è il nome del gruppo di inventario Oracle. Il valore predefinito è \"oinstall\"." },

       { "2017", "è la lista separata da virgole di nomi di interfaccia." },
       { "2018", "è la lista separata da virgole di indirizzi IP. L'opzione 'all' per la lista di nodi non può essere specificata insieme all'opzione per la lista degli indirizzi IP." },
       { "2019", "è il nome del file system." },

       { "2020", "controlla l'equivalenza utente tra i nodi." },
       { "2021", "controlla i privilegi di amministrazione per l'installazione di CRS." },
       { "2022", "controlla i privilegi di amministrazione per l'installazione del database RAC." },
       { "2023", "controlla i privilegi di amministrazione per la configurazione del database." },

       { "2024", "controllo a posteriori per hardware e sistema operativo" },
       { "2025", "controllo preliminare per la configurazione CFS" },
       { "2026", "controllo a posteriori la configurazione CFS" },
       { "2027", "controllo preliminare per l'installazione CRS" },
       { "2028", "controllo a posteriori per l'installazione CRS" },
       { "2029", "controllo preliminare per l'installazione del database" },
       { "2030", "controllo preliminare per la creazione dell'applicazione sul nodo" },
       { "2031", "controllo preliminare per la configurazione del database" },
       { "2032", "controllo preliminare per l'aggiunta del nodo." },
       { "2033", "controllo a posteriori per l'aggiunta del nodo." },
       { "2034", "controllo a posteriori per l'aggiunta di memoria." },
       { "2035", "controllo a posteriori per la modifica della rete." },
       
       { "2036", "I valori validi per le opzioni e i nomi di stadio sono:"} ,
       { "2037", "I componenti validi sono:"},

       { "2038", "controlla la raggiungibilità tra i nodi." },
       { "2039", "controlla la connettività del nodo." },
       { "2040", "controlla l'integrità di CFS." },
       { "2041", "controlla l'accessibilità alla memoria condivisa." },
       { "2042", "controlla la disponibilità dello spazio." },
       { "2043", "controlla i requisiti minimi di sistema." },
       { "2044", "controlla l'integrità del cluster." },
       { "2045", "controlla l'integrità del Cluster Manager." },
       { "2050", "controlla l''esistenza dell'applicazione sul nodo." },
       { "2046", "controlla l'integrità di OCR." },
       { "2047", "controlla l'integrità di CRS." },
       { "2048", "controlla i privilegi di amministrazione." },
       { "2049", "confronta le proprietà con i peer" },

       { "1000", "Gestore parametri non inizializzato" },
       { "1001", "Sintassi della riga di comando non valida." },
       { "1002", "Specificare una lista di nodi. Vedere l'uso per i dettagli." },
       { "1030", "Impossibile utilizzare un indirizzo IP come nome del nodo. Vedere l'uso per i dettagli." },
       { "1003", "Specificare una lista di ID di memoria. Vedere l'uso per i dettagli." },
       { "1004", "Specificare un file system. Vedere l'uso per i dettagli." },
       { "1005", "Specificare una home CRS. Vedere l'uso per i dettagli." },
       { "1007", "Specificare un prodotto. Vedere l'uso per i dettagli." },
       { "1006", "Specificare una Oracle home. Vedere l'uso per i dettagli." },
       { "1008", "Specificare una lista di interfacce o di indirizzi IP. Vedere l'uso per i dettagli." },
       { "1028", "Impossibile specificare una lista di indirizzi IP se si utilizza l'opzione 'all' per la lista dei nodi. Vedere l'uso per i dettagli." },
       { "1009", "Il numero di nodi non corrisponde al numero di indirizzi IP. Specificare un numero corrispondente di indirizzi IP." },
       { "1010", "Specificare una posizione di memorizzazione. Vedere l'uso per i dettagli." },
       { "1011", "Specificare lo spazio su disco. Vedere l'uso per i dettagli." },
       { "1012", "Specificare un'operazione. Vedere l'uso per i dettagli." },

       { "2051", "Impossibile confrontare il nodo di riferimento con se stesso. Specificare una lista di nodi escludendo il nodo di riferimento." },
       { "1013", "Il nodo di riferimento non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1014", "La posizione di memorizzazione non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1015", "OSDBA deve avere un nome gruppo singolo. Vedere l'uso per i dettagli." },
       { "1016", "Il gruppo di inventario Oracle deve avere un nome gruppo singolo. Vedere l'uso per i dettagli." },
       { "1017", "Il nodo di origine non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1018", "L'operazione non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1019", "Operazione non valida. Specificare un'operazione valida. Vedere l'uso per i dettagli." },
       { "1027", "Prodotto non valido. Specificare un nome di prodotto valido. Vedere l'uso per i dettagli." },
       { "1020", "Il file system non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1021", "La posizione di OCR non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1022", "Il disco di voting deve avere una posizione singola. Vedere l'uso per i dettagli." },
       { "1023", "Specificare una sola home CRS. Vedere l'uso per i dettagli." },
       { "1025", "La Oracle home non può contenere più valori. Vedere l'uso per i dettagli." },
       { "1031", "Il prodotto non può contenere più valori. Vedere l'uso per i dettagli." },

       { "1024", "Sono stati specificati numeri di porta non validi. Specificare numeri di porta validi. Vedere l'uso per i dettagli." },
       { "1026", "Sintassi di specifica dello spazio su disco non valida. Vedere l'uso per i dettagli." },
       { "1029", "Impossibile gestire le dimensioni specificate per lo spazio su disco." },

       { "3000", "USAGE:" },
       { "3001", "DESCRIPTION:" },
       { "2100", "Controlla che il nodo di origine sia raggiungibile dai nodi specificati nella lista. Il nodo di origine è specificato dall'opzione '-srcnode'. Se non si specifica nessun nodo di origine, viene utilizzato il nodo locale." },
       { "2101", "Controlla  la connettività tra i nodi specificati nella lista. Se si specifica una lista di interfacce, la connettività viene verificata utilizzando le interfacce indicate. In caso contrario,  vengono rilevate le interfacce disponibili e la connettività viene controllata utilizzando ogni interfaccia." },
       { "2102", "Controlla l'integrità del file system di OCFS specificato dall'opzione '-f'. La condivisione del file system viene controllata dai nodi nella lista. Se non si specifica l'opzione '-n', la condivisione viene controllata dal nodo locale." },
       { "2103", "Controlla la condivisione delle posizioni specificate nell'opzione '-s'. Se non si specifica questa opzione, vengono rilevati i tipi di memoria supportati e la condivisione viene controllata per ognuno dei tipi. La condivisione viene controllata dai nodi nella lista. Se non si specifica l'opzione '-n', la condivisione viene controllata dal nodo locale." },
       { "2104", "Controlla lo spazio libero su disco nella posizione specificata dall'opzione '-l' su tutti i nodi nella lista. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2105", "Controlla i requisiti minimi di sistema per un prodotto specificato dall'opzione '-p' su tutti i nodi nella lista. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2106", "Controlla l'integrità del cluster. La lista dei nodi viene recuperata dal clusterware." },
       { "2107", "Controlla l'integrità di Oracle CSS (Cluster Synchronization Services) su tutti i nodi nella lista. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2108", "Controlla l'esistenza delle applicazioni sul nodo su tutti i nodi nella lista. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2109", "Controlla l'integrità di OCR (Oracle Cluster Registry) su tutti i nodi nella lista. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2110", "Controlla l'integrità di Oracle CRS (Cluster Ready Services) su tutti i nodi nella lista. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2111", "Controlla i privilegi di amministrazione richiesti per l'operazione specificata dall'opzione '-o' su tutti i nodi della lista. Le operazioni sono reciprocamente esclusive e se ne può specificare solo una alla volta. Se non si specifica l'opzione '-n', viene utilizzato il nodo locale per il controllo. " },
       { "2112", "Controlla la compatibilità dei nodi nella lista rispetto al nodo di riferimento specificato dall'opzione '-refnode'. Se non si specifica questa opzione, vengono restituiti i valori per tutti i nodi nella lista." },
       { "2200", "Esegue i controlli appropriati per rete e memoria su tutti i nodi nella lista. Se si specifica l'opzione '-s', la condivisione delle posizioni della memoria specificate viene controllata per i tipi di memoria supportati. In caso contrario, vengono rilevati i tipi di memoria supportati e la condivisione viene controllata per ognuno dei tipi." },
       { "2201", "Esegue i controlli appropriati su tutti i nodi nella lista prima di configurare OCFS (Oracle Cluster File System). " },
       { "2202", "Esegue i controlli appropriati su tutti i nodi nella lista dopo aver configurato OCFS (Oracle Cluster File System). Questo controllo viene eseguito su tutti i nodi nella lista per il file system specificato dall'opzione '-f'. " },
       { "2203", "Esegue i controlli appropriati su tutti i nodi nella lista prima di configurare CRS (Cluster Ready Services). Esegue ulteriori controlli se si specificano le opzioni facoltative '-c' e '-q'. " },
       { "2204", "Esegue i controlli appropriati su tutti i nodi nella lista dopo aver configurato CRS (Cluster Ready Services)." },
       { "2205", "Esegue i controlli appropriati su tutti i nodi nella lista prima di configurare un database RAC. " },
       { "2206", "Esegue i controlli appropriati su tutti i nodi nella lista dopo aver configurato un database RAC. " },
       { "3100", "Se non si specifica il gruppo di inventario Oracle, verrà utilizzato 'oinstall' come nome del gruppo di inventario. " },
       { "3101", "Se non si specifica il gruppo OSDBA, verrà utilizzato 'dba' come nome del gruppo OSDBA. " }
   };
}
